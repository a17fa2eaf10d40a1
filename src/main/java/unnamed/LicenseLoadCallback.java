/*
 * Fills the license screen once a load task completes. It builds license resources, inflates the
 * license layout from them, finds the scroll and text views, and sets the text. The text comes
 * from D when D.e() is true. If that is null or empty, it comes from the config's file path, or
 * from the app's raw third_party_licenses resource when the path is empty. A string resource is
 * the last fallback. At the end, a ScrollRunnable is posted to the scroll view unless F is 0.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.oss.licenses.OssLicensesActivity;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class LicenseLoadCallback implements CompleteListener {
    public final OssLicensesActivity activity;

    public LicenseLoadCallback(OssLicensesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(TaskHandle task) {
        OssLicensesActivity activity = this.activity;
        // The task can complete after the activity has closed, so views are only touched while it
        // is neither destroyed nor finishing.
        if (!activity.isDestroyed()) {
            if (!activity.isFinishing()) {
                String packageName = activity.getPackageName();
                // Uses the value from a when a.e() is true, otherwise the package name.
                String appName = activity.a.e() ? (String) activity.a.a() : packageName;
                // The layout and view ids below are looked up in the resources and package name
                // held by this object, not in the activity's own resources.
                activity.c = LicenseResourcesFactory.create(activity, appName);
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                LicenseResources d = activity.c;
                Resources resources = (Resources) d.resources;
                String layoutName = "libraries_social_licenses_license_activity";
                // getIdentifier returns 0 when the name is not found, and getXml then throws
                // Resources.NotFoundException.
                int i = resources.getIdentifier(layoutName, "layout", (String) d.packageName);
                XmlResourceParser layout = resources.getXml(i);
                // Inflated with no parent and not attached; setContentView attaches it.
                View inflate = layoutInflater.inflate(layout, null, false);
                activity.setContentView(inflate);
                LicenseResources licenses = activity.c;
                final Resources resources1 = (Resources) licenses.resources;
                final String identifier2 = (String) licenses.packageName;
                int i2 = resources1.getIdentifier("license_activity_scrollview", "id", identifier2);
                activity.B = (ScrollView) activity.findViewById(i2);
                LicenseResources licenses2 = activity.c;
                final Resources d2 = (Resources) licenses2.resources;
                final String identifier4 = (String) licenses2.packageName;
                int i3 = d2.getIdentifier("license_activity_textview", "id", identifier4);
                activity.C = (TextView) activity.findViewById(i3);

                if (activity.D.e()) {
                    activity.Z = (String) activity.D.a();
                }
                String string = activity.Z;
                // Null and empty are both treated as absent, so the text is loaded again.
                if (string == null || string.isEmpty()) {
                    final LicenseConfig config = activity.I;
                    String str2;
                    final String path = config.path;
                    if (!path.isEmpty()) {
                        str2 = null;
                        try {
                            FileInputStream fileInputStream = new FileInputStream(path);
                            final BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                            str2 = LicenseReader.read(bufferedInputStream, config.timeMillis, config.bufferSize);
                        } catch (FileNotFoundException fe) {}
                        if (str2 == null || str2.isEmpty()) {
                            throw new RuntimeException(path.concat(" does not contain res/raw/third_party_licenses"));
                        }
                    } else {
                        Resources appResources = activity.getApplicationContext().getResources();
                        // The package name is taken from the resource package of a fixed resource
                        // id, and the raw resource is looked up in that package.
                        int rawId = appResources.getIdentifier("third_party_licenses", "raw", appResources.getResourcePackageName(2131886085));
                        InputStream rawStream = appResources.openRawResource(rawId);
                        // Read with the same config time and buffer size as the file branch.
                        str2 = LicenseReader.read(rawStream, config.timeMillis, config.bufferSize);
                    }

                    activity.Z = str2;
                }

                String str = activity.Z;
                // Only the raw-resource branch can leave this null, because the file branch throws
                // instead.
                if (str == null) {
                    activity.Z = activity.getString(2131952288);
                }
                activity.C.setText(activity.Z);
                if (activity.F == 0) return;
                ScrollView scrollView = activity.B;
                // Posting defers the scroll to a later turn of the UI thread, after setText has
                // returned.
                Runnable runnable = new ScrollRunnable(this);
                scrollView.post(runnable);
            }
        }
    }
}
