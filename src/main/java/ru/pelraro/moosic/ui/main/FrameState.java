/*
 * Parcelable record of one navigation frame: a fragment class name, the state saved by its
 * fragment manager, and its arguments. Together these are enough to create the fragment again and
 * restore it. The parcel is written and read in the same order: name, state, bundle.
 */
package ru.pelraro.moosic.ui.main;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

class FrameState implements Parcelable {
    public final String className;
    /**
     * Null for a frame that holds only a class name, such as a page root that has never been
     * shown.
     */
    public final Fragment.SavedState ManagerState;
    public final Bundle savedBundle;

    public static final Parcelable.Creator< FrameState> CREATOR = new Creator<FrameState>() {
        @Override
        public FrameState createFromParcel(Parcel in) {
            return new FrameState(in);
        }

        @Override
        public FrameState[] newArray(int size) {
            return new FrameState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public FrameState(Fragment fragment) {
        className = fragment.getClass().getName();
        // The fragment must still have a fragment manager here; saveCurrentState checks this
        // before calling.
        ManagerState = fragment.getFragmentManager().saveFragmentInstanceState(fragment);
        savedBundle = fragment.getArguments();
    }

    public FrameState(String className1, Fragment.SavedState managerState, Bundle savedFragmentState) {
        className = className1;
        ManagerState = managerState;
        savedBundle = savedFragmentState;
    }

    /**
     * Reads the fields back in the exact order writeToParcel writes them.
     */
    protected FrameState(Parcel in) {
        className = in.readString();
        ManagerState = in.readParcelable(Fragment.SavedState.class.getClassLoader());
        savedBundle = in.readBundle(Bundle.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeParcelable(ManagerState, flags);
        dest.writeBundle(savedBundle);
    }
}
