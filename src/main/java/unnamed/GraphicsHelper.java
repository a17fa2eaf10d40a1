/*
 * Static pass-throughs to platform graphics and content APIs: setting a RenderNode's Y pivot and
 * opening an image asset from a content Uri.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class GraphicsHelper {

	public static void setPivotY(RenderNode renderNode, float pivot) {
		renderNode.setPivotY(pivot);
	}
	public static AssetFileDescriptor openImageAsset(ContentResolver contentResolver, Uri uri, Bundle extras) throws FileNotFoundException {
		// Asks the resolver for any image MIME type and passes no cancellation signal; a
		// FileNotFoundException from the provider propagates to the caller.
		return contentResolver.openTypedAssetFile(uri, "image/*", extras, null);
	}
}
