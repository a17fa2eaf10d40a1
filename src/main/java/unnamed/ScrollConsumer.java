package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;

public interface ScrollConsumer extends NestedScrollingParent2 {
    /**
     * Adds a scroll callback to NestedScrollingParent2. The int array must be non-null.
     */
    void consumeScroll(@NonNull View view, int i, int i2, int i3, int i4, int i5, @NonNull int[] iArr);
}
