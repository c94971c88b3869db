package com.vk.superapp.api.states;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain stand-in for the VK ID sign-in SDK's VkAuthState (a sign-in service, not rebuilt):
 * the sign-in state that EnterPhonePresenterInfo and CheckPresenterInfo carry. This tree calls no member of it, so it carries no data.
 */
public final class VkAuthState implements Parcelable {
    public static final Creator<VkAuthState> CREATOR = new Creator<VkAuthState>() {
        @Override
        public VkAuthState createFromParcel(Parcel source) {
            return new VkAuthState();
        }

        @Override
        public VkAuthState[] newArray(int size) {
            return new VkAuthState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
