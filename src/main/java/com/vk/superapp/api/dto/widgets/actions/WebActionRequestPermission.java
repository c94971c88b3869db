/*
 * Carries a request for one or more permissions from the Permission enum as a parcelable widget
 * action. Permissions go into a Parcel as their enum names and come back through
 * Permission.valueOf. The JSON path reads the needed_permissions array, upper-cases each entry and
 * maps it the same way. The nested Creator serves both paths and is exposed as the CREATOR field
 * that Android looks up when unparcelling.
 */
package com.vk.superapp.api.dto.widgets.actions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import unnamed.JsonArrays;

/**
 * Запрос разрешения
 *
 * @property permissions Список запрашиваемы разрешений
 *
 */
public final class WebActionRequestPermission extends WebAction {

    /**
     * Разрешение
     */
    public enum Permission {
        GEO
    }

    /**
     * Список запрашиваемых разрешений
     */
    private final List<Permission> permissions;

    /**
     * The list is stored as given after an unchecked cast from the wildcard type, with no copy
     * made.
     */
    @SuppressWarnings("unchecked")
    public WebActionRequestPermission(final List<? extends Permission> permissions) {
        this.permissions = (List<Permission>) permissions;
    }

    public WebActionRequestPermission(final Parcel parcel) {
        this(WebActionRequestPermission.readPermissions(parcel));
    }

    /**
     * Reads the string list of enum names that writeToParcel produces and maps each name back with
     * valueOf. A name that is not a Permission constant throws IllegalArgumentException, and a
     * null list fails at requireNonNull.
     */
    private static List<Permission> readPermissions(final Parcel parcel) {
        final List<String> list = Objects.requireNonNull(parcel.createStringArrayList());
        // collectionSizeOrDefault sizes the new list to the source's size, or to 10 if the source
        // is not a Collection.
        final List<Permission> permissionList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String s : list) {
            permissionList.add(Permission.valueOf(s));
        }
        return permissionList;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        final List<Permission> list = this.permissions;
        // Each entry is stored as its name(), so GEO is written as the string "GEO", which
        // readPermissions turns back into Permission.GEO.
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Permission permission : list) {
            names.add(permission.name());
        }
        parcel.writeStringList(names);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebActionRequestPermission)) {
            return false;
        }
        // List equality compares elements in order, so two requests are equal only when they hold
        // the same permissions in the same order.
        return Objects.equals(this.permissions, ((WebActionRequestPermission) other).permissions);
    }

    @Override
    public int hashCode() {
        return this.permissions.hashCode();
    }

    @Override
    public String toString() {
        return "WebActionRequestPermission(permissions=" + this.permissions + ')';
    }

    public static final class Creator implements Parcelable.Creator<WebActionRequestPermission> {

        private Creator() {
        }

        @Override
        public WebActionRequestPermission createFromParcel(final Parcel parcel) {
            return new WebActionRequestPermission(parcel);
        }

        /**
         * Создает действие по JSON
         *
         * @param json
         * @return Действие
         */
        public final WebActionRequestPermission fromJson(JSONObject json) throws JSONException {
            // getJSONArray throws JSONException when needed_permissions is missing or is not an
            // array, so this key is required.
            Iterable<String> neededPermissions = JsonArrays.toStringList(json.getJSONArray("needed_permissions"));
            ArrayList<Permission> permissionList = null;
            if (neededPermissions != null) {
                ArrayList<Permission> parsed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(neededPermissions, 10));
                for (String str : neededPermissions) {
                    // Locale.US keeps upper-casing independent of the device locale, so "geo"
                    // becomes "GEO" and matches Permission.GEO. Any other name makes valueOf
                    // throw.
                    Locale locale = Locale.US;
                    String upperCase = str.toUpperCase(locale);
                    parsed.add(Permission.valueOf(upperCase));
                }
                permissionList = parsed;
            }
            // An absent or empty permission list returns null instead of an action, so callers
            // must handle a null result.
            if (!(permissionList == null || permissionList.isEmpty())) {
                return new WebActionRequestPermission(permissionList);
            }
            return null;
        }

        @Override
        public WebActionRequestPermission[] newArray(final int size) {
            return new WebActionRequestPermission[size];
        }

    }

    public static final WebActionRequestPermission.Creator CREATOR = new WebActionRequestPermission.Creator();

}
