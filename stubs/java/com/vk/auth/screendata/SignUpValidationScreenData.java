package com.vk.auth.screendata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain stand-in for the VK ID sign-in SDK's SignUpValidationScreenData (a sign-in service, not rebuilt):
 * the sign-up validation screen data that the phone-validation router infos carry. This tree calls no member of it, so it carries no data.
 */
public final class SignUpValidationScreenData implements Parcelable {
    public static final Creator<SignUpValidationScreenData> CREATOR = new Creator<SignUpValidationScreenData>() {
        @Override
        public SignUpValidationScreenData createFromParcel(Parcel source) {
            return new SignUpValidationScreenData();
        }

        @Override
        public SignUpValidationScreenData[] newArray(int size) {
            return new SignUpValidationScreenData[size];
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
