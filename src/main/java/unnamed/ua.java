/*
 * Passes its list to the superclass; s() returns a new nw1 over s.
 */
package unnamed;

import java.util.List;

public class ua extends ts<lw1, lw1> {

	public ua(List<ao2<lw1>> list) {
		super(list);
	}

	@Override
	public ev<lw1, lw1> s() {
		return new nw1(s);
	}
}
