package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The view whose insets a WindowInsetsControllerCompat asks to be applied again. Made from a
 * platform controller alone, it has no view.
 */
public final class InsetsHelper {
    @Nullable
    public final View target;

    public InsetsHelper(@NonNull View view) {
        this.target = view;
    }

    public InsetsHelper(@NonNull WindowInsetsController controller) {
        this.target = null;
    }
}
