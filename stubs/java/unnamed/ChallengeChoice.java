package unnamed;

import android.os.Parcelable;

/** Stand-in of the VK SDK's verification method choice, which the tree lacks: the parcelable that a phone challenge carries. */
public interface ChallengeChoice extends Parcelable {
}
