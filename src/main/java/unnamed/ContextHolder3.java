/*
 * Holds one Android Context, annotated non-null, set once at construction because the field is
 * final.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ContextHolder3 {
    @NonNull
    public final Context context;

    public ContextHolder3(@NonNull Context context) {
        this.context = context;
    }
}
