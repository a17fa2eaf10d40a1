/*
 * Lazily creates one shared AppInstance on the first getInstance call, and the method is
 * synchronized so concurrent first calls build only one.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class AppInstance
{
   public static AppInstance instance;

   @NonNull
   public synchronized static AppInstance getInstance()
    {
        if (AppInstance.instance == null) {
            AppInstance.instance = new AppInstance();
        }
        return AppInstance.instance;
    }

    static {
        new ParcelableFlags(0, false, false, 0, 0);
    }
}
