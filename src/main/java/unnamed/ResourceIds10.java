/*
 * Holds two public integer constants.
 */
package unnamed;

public final class ResourceIds10 {
    public static final int FIRST_RESOURCE_ID = 2131296263;
    public static final int SECOND_RESOURCE_ID = 2131296262;
}
