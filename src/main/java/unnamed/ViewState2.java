/*
 * Mutable view state with counts, progress, texts, tags, flags and several list positions.
 * Positions start at -1, texts at empty strings and tags at an empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ViewState2
{
    public int count;
    public int total;
    public float progress;
    public String title;
    public String subtitle;
    public Set<String> tags;
    public String label;
    public String errorMessage;
    public boolean isLoading;
    public boolean isShowCameraOption;
    /**
     * selectedIndex is final and is -1 for every instance built here.
     */
    public final int selectedIndex;
    public int firstVisibleIndex;
    public int lastVisibleIndex;
    public int scrollPosition;
    public int scrollOffset;
    public int focusedIndex;
    public boolean isEnabled;

    public ViewState2()
    {
        this.title = "";
        this.subtitle = "";
        this.tags = Collections.emptySet();
        this.label = "";
        this.errorMessage = null;
        this.isLoading = false;
        this.isShowCameraOption = false;
        this.selectedIndex = -1;
        this.firstVisibleIndex = -1;
        this.lastVisibleIndex = -1;
        this.scrollPosition = -1;
        this.scrollOffset = -1;
        this.focusedIndex = -1;
        this.isEnabled = false;
    }

    // Adds the offset on a key match and yields -1 on a mismatch; an empty key or an index of -1 is passed through
    public static int resolveIndex(int index, int offset, String itemKey, String acceptedKey)
    {
        // itemKey must be non-null. With index 3 and offset 10, matching keys give 13, a different
        // acceptedKey gives -1, and an empty itemKey returns 3 unchanged.
        if (!itemKey.isEmpty() && index != -1)
        {
            return itemKey.equals(acceptedKey) ? index + offset : -1;
        }
        return index;
    }
}
