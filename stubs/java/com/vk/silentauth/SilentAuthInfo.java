package com.vk.silentauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain stand-in for the VK silent sign-in SDK's SilentAuthInfo (a sign-in service, not rebuilt):
 * the Parcelable account entry that VkFastLoginModifiedUser and VkInstallServiceRouterInfo carry.
 * This tree calls no member of it, so it carries no data.
 */
public final class SilentAuthInfo implements Parcelable {
    public static final Creator<SilentAuthInfo> CREATOR = new Creator<SilentAuthInfo>() {
        @Override
        public SilentAuthInfo createFromParcel(Parcel source) {
            return new SilentAuthInfo();
        }

        @Override
        public SilentAuthInfo[] newArray(int size) {
            return new SilentAuthInfo[size];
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
