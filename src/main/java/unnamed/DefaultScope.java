/*
 * Singleton SealedHierarchy node, built with null passed to the super constructor. Its only
 * subclass is SupportedTypesHolder.INSTANCE.
 */
package unnamed;
import kotlin.collections.SetsKt;

import java.util.Set;

public final class DefaultScope extends SealedHierarchy {
	public static final DefaultScope INSTANCE = new DefaultScope();
	private static final Set<SealedHierarchy> categories = SetsKt.setOf(SupportedTypesHolder.INSTANCE);

	private DefaultScope() {
		super(null);
	}
	@Override
	public Set<SealedHierarchy> getSubclasses() {
		return categories;
	}
}
