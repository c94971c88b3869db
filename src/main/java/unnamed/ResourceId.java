/*
 * Holds one public integer constant.
 */
package unnamed;

public final class ResourceId {
    public static final int RESOURCE_ID = 2131362430;
}
