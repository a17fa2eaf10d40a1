package unnamed;

import androidx.annotation.NonNull;

public final class MissingDependencyException extends UnsupportedOperationException {
    public final MissingDependency missing;

    public MissingDependencyException(@NonNull MissingDependency missing) {
        super();
        this.missing = missing;
    }

    @Override
    @NonNull
    public final String getMessage() {
        // A null dependency gives the message "Missing null".
        return "Missing ".concat(String.valueOf(this.missing));
    }
}
