/*
 * Holds three strings (a package name, a subscription name and a phone) in private fields. Each
 * field has a getter and setter whose names keep the field's snake_case. Nothing assigns them by
 * default, so each field is null until its setter is called.
 */
package ru.pelraro.moosic.api.model;

public final class SubstitutionVariables {
    private String android_pkg_name;

    public final String getAndroid_pkg_name() {
        return this.android_pkg_name;
    }

    public final void setAndroid_pkg_name(String android_pkg_name) {
        this.android_pkg_name = android_pkg_name;
    }

    private String googleplay_subscription_name;

    public final String getGoogleplay_subscription_name() {
        return this.googleplay_subscription_name;
    }

    public final void setGoogleplay_subscription_name(String googleplay_subscription_name) {
        this.googleplay_subscription_name = googleplay_subscription_name;
    }

    private String phone;

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }
}
