/*
 * A growable array of FrameState in which size is the index of the top frame, not a count. At size
 * 0 the stack still holds its root frame in slot 0. setTop overwrites the slot at size, advance
 * moves up without writing, and pop clears the top slot and moves down.
 */
package ru.pelraro.moosic.ui.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class NavigationStack implements Parcelable {
    private int size;
    private FrameState[] frames;

    public static final Parcelable.Creator<NavigationStack> CREATOR = new Creator<NavigationStack>() {
        @Override
        public NavigationStack createFromParcel(Parcel in) {
            return new NavigationStack(in);
        }

        @Override
        public NavigationStack[] newArray(int size) {
            return new NavigationStack[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public NavigationStack() {
        // Starts with room for two frames and doubles when setTop reaches the end.
        frames = new FrameState[2];
        size = 0;
    }

    protected NavigationStack(Parcel in) {
        size = in.readInt();
        frames = in.createTypedArray(FrameState.CREATOR);
    }

    public void setTop(FrameState top) {
        // Growth happens only here. After advance, size can equal frames.length, and peek then
        // throws until setTop grows the array.
        if (size == frames.length) {
            frames = Arrays.copyOf(frames, frames.length << 1);
        }
        frames[size] = top;
    }

    public FrameState peek() {
        return frames[size];
    }

    public boolean pop() {
        if (size == 0) {
            return false;
        }
        // Guards against the case where size points one past the array after advance.
        if (size < frames.length) {
            frames[size] = null;
        }
        size--;
        return true;
    }

    public int getSize() {
        return size;
    }

    public void advance() {
        size++;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        // The whole array is written, empty slots included, and the constructor reads it back
        // along with size.
        dest.writeTypedArray(frames, flags);
    }
}
