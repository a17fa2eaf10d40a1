package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

public final class PaddingInsetsListener implements ViewInsetsUtils.OnApplyInsetsListener {
    @Override
    @NonNull
    public WindowInsetsWrapper onApplyWindowInsets(View view, @NonNull WindowInsetsWrapper insets, @NonNull ViewInsetsUtils.RelativePadding padding) {
        // The bottom, start and end insets are added onto the given padding object, which is
        // mutated. Top is left as given.
        int bottom = padding.bottom;
        padding.bottom = insets.getBottomInset() + bottom;
        WeakHashMap<View, ViewAnimatorWrapper> weakHashMap = ViewTagCompat.viewInfoStore;
        // Layout direction 1 is right-to-left.
        boolean z = view.getLayoutDirection() == 1;
        int left = insets.getLeftInset();
        int right = insets.getRightInset();
        // In right-to-left layouts the start edge is the right one.
        padding.start += z ? right : left;
        padding.end += z ? left : right;
        // Relative padding keeps start and end tied to the layout direction. The insets are
        // returned as received.
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }
}
