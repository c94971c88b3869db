package unnamed;

public class UnityFlags {
    // bit 0x1: Unity present, bit 0x2: engine detector check, bits 0x10 and 0x20: set from outside
    private static int flags;

    public static int getFlags() {
        return flags;
    }

    public static void setPrimaryFlag(boolean enabled) {
        int i = flags;
        // -17 is ~16, so disabling clears only bit 0x10; the detected bits 0x1 and 0x2 survive.
        // Likewise -33 is ~32.
        flags = enabled ? i | 16 : i & (-17);
    }

    public static void setSecondaryFlag(boolean enabled) {
        int i = flags;
        flags = enabled ? i | 32 : i & (-33);
    }

    // Unity counts as present if its player activity class or native library can be found
    private static boolean isUnityPresent() {
        try {
            Class.forName("com.unity3d.player.UnityPlayerActivity");
        } catch (Throwable th) {
            try {
                Runtime.getRuntime().loadLibrary("unity");
            } catch (Throwable th2) {
                return false;
            }
        }
        return true;
    }

    static {
        // This runs once, on first use of the class; later calls only change the externally set
        // bits.
        if (EngineDetector.isDetected()) {
            flags |= 2;
        }
        if (isUnityPresent()) {
            flags |= 1;
        }
    }
}
