/*
 * Checks whether this process holds a permission, including its app op. check returns -1 when the
 * permission is denied or no package name can be found, -2 when the app op mode is anything other
 * than allowed (0), and 0 otherwise; permissions with no app op need only the plain check.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class PermissionCheckHelper {
    @NotNull
    public static final PermissionCheckHelper INSTANCE = new PermissionCheckHelper();

    @NotNull
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static int check(@NonNull Context context, @NonNull String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int permissionResult = context.checkPermission(str, myPid, myUid);
        int result = -1;
        if (permissionResult != -1) {
            String op = AppOpsHelper.permissionToOp(str);
            if (op != null) {
                // Without a package name from the context, the first package listed for this uid
                // is used.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return -1;
                    }
                    packageName = packagesForUid[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackageName = context.getPackageName();
                int mode;
                // For the context's own package on API 29 and newer, the op is checked for the
                // calling uid and, if allowed, again for this uid with the op package name;
                // otherwise noteProxyOpNoThrow decides.
                if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager manager = AppOpsApi29.getAppOpsManager(context);
                        mode = AppOpsApi29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName);
                        if (mode == 0) {
                            mode = AppOpsApi29.checkOpNoThrow(manager, op, myUid, AppOpsApi29.getOpPackageName(context));
                        }
                    } else {
                        mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.systemServiceOf(context, AppOpsManager.class), op, packageName);
                    }
                } else {
                    mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.systemServiceOf(context, AppOpsManager.class), op, packageName);
                }
                if (mode != 0) {
                    return -2;
                }
            }
            result = 0;
        }
        return result;
    }
}
