/*
 * An immutable value holding an encoding name, compared, hashed and printed by that name alone.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class Encoding {
    public final String name;

    public Encoding(@NonNull String name) {
        // The annotation alone does not stop a null, so the constructor checks and throws.
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;

        Encoding encoding = (Encoding) o;
        return name.equals(encoding.name);
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes, as equals requires.
        return name.hashCode() ^ 1000003;
    }

    @Override
    @NonNull
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
