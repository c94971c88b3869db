/*
 * Abstract base whose only public constructor takes a marker argument and delegates to the private
 * no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ConstructorBase {

	private ConstructorBase() {
	}

	public ConstructorBase(DefaultConstructorMarker marker) {
		this();
	}

}
