package unnamed;

/**
 * Plain stand-in for the VK SuperApp Kit's start-up state (a sign-in service, not rebuilt). The tree's own copy,
 * unnamed/SuperappKit.kt (part sdk-vk), stays out of the build: it starts the kit's bridges, which are not in it.
 * Nothing starts the kit here, so it is never initialized.
 */
public final class SuperappKit {
    private SuperappKit() {
    }

    public static boolean isInitialized() {
        return false;
    }
}
