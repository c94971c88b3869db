package unnamed;

import android.app.RemoteInput;

public final class RemoteInputs {

    /** Maps each entry to a framework RemoteInput; returns null for a null array. */
    static RemoteInput[] toRemoteInputs(RemoteInputs[] remoteInputs) {
        if (remoteInputs == null) {
            return null;
        }
        // The result keeps the input length; an empty input yields an empty array, since the loop
        // never runs.
        RemoteInput[] fwkArr = new RemoteInput[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
            RemoteInputs remoteInput = remoteInputs[i];
            fwkArr[i] = toRemoteInput(null);
        }
        return fwkArr;
    }

    /** Conversion is unsupported; always throws. */
    static RemoteInput toRemoteInput(RemoteInputs remoteInput) {
        // Throwing null raises a NullPointerException.
        throw null;
    }
}
