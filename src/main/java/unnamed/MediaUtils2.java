/*
 * Thin static wrappers around two Android platform calls: the MediaStore Downloads collection URI
 * for the primary external volume, and setting a RenderNode's ambient shadow color.
 */
package unnamed;

import android.graphics.RenderNode;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaUtils2 {

    public static Uri downloadsContentUri() {
        return MediaStore.Downloads.getContentUri("external_primary");
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }
}
