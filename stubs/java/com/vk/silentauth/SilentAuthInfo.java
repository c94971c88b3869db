package com.vk.silentauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain stand-in for the VK silent sign-in SDK's SilentAuthInfo (a sign-in service, not rebuilt): the Parcelable
 * account entry that the sign-in hands to the app's silent token exchanger (SilentTokenExchanger reads the issuing
 * service's name, null for VK, the device's uuid and the silent token) and that VkFastLoginModifiedUser and
 * VkInstallServiceRouterInfo carry.
 */
public final class SilentAuthInfo implements Parcelable {
    public static final Creator<SilentAuthInfo> CREATOR = new Creator<SilentAuthInfo>() {
        @Override
        public SilentAuthInfo createFromParcel(Parcel source) {
            return new SilentAuthInfo(source.readString(), source.readString(), source.readString());
        }

        @Override
        public SilentAuthInfo[] newArray(int size) {
            return new SilentAuthInfo[size];
        }
    };

    private final String uuid;
    private final String silentToken;
    private final String serviceName;

    public SilentAuthInfo(String uuid, String silentToken, String serviceName) {
        this.uuid = uuid;
        this.silentToken = silentToken;
        this.serviceName = serviceName;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSilentToken() {
        return silentToken;
    }

    public String getServiceName() {
        return serviceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(silentToken);
        dest.writeString(serviceName);
    }
}
