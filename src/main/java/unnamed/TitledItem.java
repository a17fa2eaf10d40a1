/*
 * List entry that also exposes a non-null title string.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TitledItem extends ListEntry {
    @NotNull
    String getTitle();
}
