/*
 * Value holder that splits permission names into granted and denied lists, either by checking each
 * name against a Context or from lists passed in as they are. Equality, hash and string form all
 * use both lists.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Permissions {

    private final List<String> granted;
    private final List<String> denied;

    /**
     * Splits the requested permissions into granted and denied ones.
     */
    public Permissions(Context context, Iterable<String> requested) {
        // requested is walked twice, once per list, so it must be iterable more than once and each
        // name is checked twice; order and duplicates follow the input.
        List<String> granted = new ArrayList<>();
        for (String i : requested) {
            String p;
            if (PermissionsKt.hasPermission(context, p = i)) {
                granted.add(p);
            }
        }
        List<String> denied = new ArrayList<>();
        for (String i : requested) {
            String p;
            if (!PermissionsKt.hasPermission(context, p = i)) {
                denied.add(p);
            }
        }
        this.granted = granted;
        this.denied = denied;
    }

    /**
     * Keeps the given list references without copying, so later changes to those lists show up
     * here.
     */
    public Permissions(List<String> granted, List<String> denied) {
        this.granted = granted;
        this.denied = denied;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Permissions)) {
            return false;
        }
        Permissions otherPermissions = (Permissions) other;

        // Null-safe comparison of both lists in turn.
        return Intrinsics.areEqual(granted, otherPermissions.granted) &&
               Intrinsics.areEqual(denied, otherPermissions.denied);
    }

    @Override
    public int hashCode() {
        // Starting from 0, the result works out to 31 * granted.hashCode() + denied.hashCode().
        int result = 0;
        result = 31 * result + granted.hashCode();
        result = 31 * result + denied.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Permissions(granted=" + granted + ", denied=" + denied + ")";
    }
}
