/*
 * Finds the parent of an activity as declared in the manifest and builds an Intent to start it.
 * getParentActivityName reads the activity's ActivityInfo and prefers parentActivityName. It falls
 * back to the android.support.PARENT_ACTIVITY meta-data and expands a leading '.' with the package
 * name. Both getParentActivityIntent overloads then look up the parent's own parent. A parent with
 * no parent of its own gets a main-activity intent; any other gets a plain intent naming the
 * component. The Activity overload first tries the platform's getParentActivityIntent.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

public final class NavUtils {
    public static Intent getParentActivityIntent(@NonNull Activity activity) {
        Intent intent = activity.getParentActivityIntent();
        if (intent != null) {
            return intent;
        }

        final String parentName;
        try {
            parentName = NavUtils.getParentActivityName(activity,
                    activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the calling activity is rethrown unchecked, while a missing
            // parent below is logged and turned into null.
            throw new IllegalArgumentException(e);
        }
        if (parentName == null) {
            return null;
        }
        // This ComponentName constructor takes its package from the activity.
        final ComponentName target = new ComponentName(activity, parentName);
        try {
            final String grandparent = NavUtils.getParentActivityName(activity, target);
            return grandparent == null ? Intent.makeMainActivity(target)
                    : new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '"
                    + parentName + "' in manifest");
            return null;
        }
    }

    public static String getParentActivityName(@NonNull Context context,
                                               @NonNull ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // meta-data, disabled components and both direct-boot matches; API 29+ also sets 0x10000000
        final ActivityInfo target = pm.getActivityInfo(componentName,
                Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
        if (target.parentActivityName != null) {
            return target.parentActivityName;
        }
        if (target.metaData == null) {
            return null;
        }
        String parentActivity = target.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentActivity == null) {
            return null;
        }
        // Example: ".Home" in package p becomes "p.Home".
        if (parentActivity.charAt(0) == '.') {
            parentActivity = context.getPackageName() + parentActivity;
        }
        return parentActivity;
    }

    /**
     * Unlike the Activity overload, this one lets NameNotFoundException propagate from both
     * lookups. It builds the parent component in the given component's package.
     */
    public static Intent getParentActivityIntent(@NonNull Context context,
                                                 @NonNull ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        String parentActivity = NavUtils.getParentActivityName(context, componentName);
        if (parentActivity == null) {
            return null;
        }
        ComponentName target = new ComponentName(componentName.getPackageName(), parentActivity);
        String grandparent = NavUtils.getParentActivityName(context, target);
        return grandparent == null ? Intent.makeMainActivity(target)
                : new Intent().setComponent(target);
    }
}
