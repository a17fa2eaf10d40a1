package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/**
 * Window-insets listener that grows a view's relative padding by the system window insets on the
 * bottom, start and end edges. The top padding is left as it was.
 */
public final class PaddingInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    @Override
    @NonNull
    public WindowInsetsCompat onApplyWindowInsets(View view, @NonNull WindowInsetsCompat insets, @NonNull ViewUtils.RelativePadding padding) {
        int bottom = padding.bottom;
        padding.bottom = insets.getSystemWindowInsetBottom() + bottom;
        // Layout direction 1 is right-to-left.
        boolean z = view.getLayoutDirection() == 1;
        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();
        // In right-to-left layouts the start edge is the right one.
        padding.start += z ? right : left;
        padding.end += z ? left : right;
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        // The insets are returned unconsumed, so other views can still apply them.
        return insets;
    }
}
