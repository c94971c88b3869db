package com.vk.superapp.api.dto.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain stand-in for the VK ID sign-in SDK's VkAuthValidatePhoneResult (a sign-in service, not
 * rebuilt): the Parcelable phone-validation result that VkValidateRouterInfo carries. This tree
 * calls no member of it, so it carries no data.
 */
public final class VkAuthValidatePhoneResult implements Parcelable {
    public static final Creator<VkAuthValidatePhoneResult> CREATOR = new Creator<VkAuthValidatePhoneResult>() {
        @Override
        public VkAuthValidatePhoneResult createFromParcel(Parcel source) {
            return new VkAuthValidatePhoneResult();
        }

        @Override
        public VkAuthValidatePhoneResult[] newArray(int size) {
            return new VkAuthValidatePhoneResult[size];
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
