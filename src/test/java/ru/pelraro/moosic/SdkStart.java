package ru.pelraro.moosic;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import unnamed.SdkInitializer;

/**
 * The VK SDK starts once a process (SdkInitializer's started state), while the test host makes a new App for each test
 * and tests start the App again: before each, the SDK's started state is reset, as in a new process.
 */
public final class SdkStart implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        reset();
    }

    public static void reset() {
        ReflectionHelpers.setStaticField(SdkInitializer.class, "initialized", false);
    }

    /** The App started again in this process, as a new process starts it. */
    public static void startTheAppAgain() {
        reset();
        App.Companion.getInstance().onCreate();
    }
}
