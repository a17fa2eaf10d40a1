/*
 * Reads the SDK extension version for API level 30.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionUtils {
   public static int getExtensionVersion() {
      return SdkExtensions.getExtensionVersion(30);
   }
}
