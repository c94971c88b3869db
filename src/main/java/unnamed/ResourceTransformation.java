package unnamed;

/**
 * Converts a resource of one type into a resource of another type.
 */
public interface ResourceTransformation<Z, R> {
    /**
     * @param inResource resource with underlying object
     * @param requestedResource options for the conversion
     */
    Resource<R> transform(final Resource<Z> inResource, final DecodeOptions requestedResource);
}
