/*
 * Casts an untyped object to LocaleManager and returns its system or application LocaleList, so
 * callers can hold the service as Object; any other type fails the cast.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class LocaleManagerHelper {

    public static LocaleList getSystemLocales(Object localeManagerObject) {
        LocaleManager localeManager = (LocaleManager) localeManagerObject;
        return localeManager.getSystemLocales();
    }

    public static LocaleList getApplicationLocales(Object localeManagerObject) {
        LocaleManager localeManager = (LocaleManager) localeManagerObject;
        return localeManager.getApplicationLocales();
    }
}
