/*
 * Signals an unsupported operation tied to a missing gms Feature; getMessage rebuilds its text on
 * each call, and a null feature gives the text "Missing null".
 */
package unnamed;

import com.google.android.gms.common.Feature;

import androidx.annotation.NonNull;

public final class MissingDependencyException extends UnsupportedOperationException {
    public final Feature missing;

    public MissingDependencyException(@NonNull Feature missing) {
        super();
        this.missing = missing;
    }

    @Override
    @NonNull
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.missing));
    }
}
