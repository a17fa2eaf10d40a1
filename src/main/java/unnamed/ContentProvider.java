/*
 * Modifier element that exposes a non-null ContentModel through getContent.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public interface ContentProvider extends Modifier.Element {
    @NotNull
    ContentModel getContent();
}
