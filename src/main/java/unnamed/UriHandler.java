/*
 * Declares checks and lookups on a Uri, plus handling of an Intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface UriHandler {
    boolean canHandle(Uri uri);

    boolean handleIntent(@NotNull Intent intent);

    CategoryFilter.Category resolveInfo(Uri uri);

    DeepLinkTarget resolveTarget(Uri uri);
}
