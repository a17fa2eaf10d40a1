package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface ScrollConsumer extends ScrollParent {
    /**
     * Adds a scroll callback to ScrollParent. The int array must be non-null.
     */
    void consumeScroll(@NonNull View view, int i, int i2, int i3, int i4, int i5, @NonNull int[] iArr);
}
