package unnamed;

import java.util.Set;

public final class DefaultScope extends SealedHierarchy {
	public static final DefaultScope INSTANCE = new DefaultScope();
	/**
	 * Built once; every call returns this same single-element set holding SupportedTypesHolder.
	 */
	private static final Set<SealedHierarchy> categories = SetUtils.singleSetOf(SupportedTypesHolder.INSTANCE);

	private DefaultScope() {
		super(null);
	}
	@Override
	public Set<SealedHierarchy> getSubclasses() {
		return categories;
	}
}
