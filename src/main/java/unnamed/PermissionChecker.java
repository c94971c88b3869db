/*
 * Checks whether a pid, uid and package may use a permission, first through
 * Context.checkPermission and then through its app op. Results are 0 for granted, -1 when the
 * permission check fails or the uid has no package, and -2 when the app op check returns nonzero.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

import androidx.core.app.AppOpsManagerCompat;

public final class PermissionChecker {
   public static int checkPermission(Context context, String permission) {
      // Checks the current process with its own pid, uid and package name.
      return checkPermissionForUid(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());
   }

   public static int checkPermissionForUid(Context context, String permission, int pid, int uid, String packageName) {
      if (context.checkPermission(permission, pid, uid) == -1) {
         return -1;
      } else {
         String op = AppOpsManagerCompat.permissionToOp(permission);
         // A permission with no matching app op is granted by the first check alone.
         if (op == null) {
            return 0;
         } else {
            String resolvedPackage;
            if (packageName == null) {
               // With no package given, the first package registered for the uid is used.
               String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
               if (packagesForUid != null && packagesForUid.length > 0) {
                  resolvedPackage = packagesForUid[0];
               } else {
                  uid = -1;
                  return uid;
               }
            } else {
               resolvedPackage = packageName;
            }

            // the own app is checked directly, any other caller through a proxy op
            byte isSelf;
            if (Process.myUid() == uid && ObjectUtils.equalsSafe(context.getPackageName(), resolvedPackage)) {
               isSelf = 1;
            } else {
               isSelf = 0;
            }

            if (isSelf != 0) {
               // The op result is stored in pid, which is not needed any more; only zero counts as
               // allowed.
               pid = AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, resolvedPackage);
            } else {
               pid = AppOpsManagerCompat.new__3(context, op, resolvedPackage);
            }

            byte result;
            if (pid != 0) {
               result = -2;
            } else {
               result = 0;
            }

            return result;
         }
      }
   }
}
