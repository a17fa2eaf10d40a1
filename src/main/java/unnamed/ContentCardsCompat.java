/*
 * Two Android API helpers: component info flags of 0, and reading the saved
 * IContentCardsUpdateHandler from a Bundle, null when the key is absent.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler;

public final class ContentCardsCompat {

    public static PackageManager.ComponentInfoFlags componentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static Object savedUpdateHandler(Bundle bundle) {
        return bundle.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsUpdateHandler.class);
    }
}
