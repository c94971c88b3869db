package unnamed;

public abstract class ConstructorBase {

	private ConstructorBase() {
	}

	/**
	 * The marker is ignored; it only selects this public constructor.
	 */
	public ConstructorBase(ConstructorMarker marker) {
		this();
	}

}
