/*
 * Reads the kotlin.collections.convert_arg_to_set_in_removeAll system property once at class load
 * into convertArgToSet; a missing property gives false.
 */
package unnamed;

public final class CollectionSettings {
    public static final CollectionSettings INSTANCE = new CollectionSettings();
    public static final boolean convertArgToSet;

    private CollectionSettings() {
    }

    static {
        String property = System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll");
        convertArgToSet = property == null ? false : Boolean.parseBoolean(property);
    }
}
