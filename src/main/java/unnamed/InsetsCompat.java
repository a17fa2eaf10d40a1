/*
 * Immutable four-sided insets with value equality, convertible to and from the platform Insets. of
 * returns the shared EMPTY object for all-zero input, so callers must not rely on getting a new
 * instance.
 */
package unnamed;

import android.graphics.Insets;

import androidx.annotation.NonNull;

public final class InsetsCompat {
    @NonNull
    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(final int left, final int top, final int right, final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @NonNull
    public static InsetsCompat union(@NonNull final InsetsCompat insetsCompat, @NonNull final InsetsCompat insetsCompat2) {
        return of(Math.max(insetsCompat.left, insetsCompat2.left), Math.max(insetsCompat.top, insetsCompat2.top), Math.max(insetsCompat.right, insetsCompat2.right), Math.max(insetsCompat.bottom, insetsCompat2.bottom));
    }

    @NonNull
    public static InsetsCompat fromInsets(@NonNull final Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    @NonNull
    public static InsetsCompat of(final int n, final int n2, final int n3, final int n4) {
        if (n == 0 && n2 == 0 && n3 == 0 && n4 == 0) {
            return InsetsCompat.EMPTY;
        }
        return new InsetsCompat(n, n2, n3, n4);
    }

    /**
     * android.graphics.Insets exists only from API level 29, so the call sits in the nested
     * Api29Impl.
     */
    @NonNull
    public final Insets toInsets() {
        return Api29Impl.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (InsetsCompat.class == o.getClass()) {
                final InsetsCompat insetsCompat = (InsetsCompat)o;
                if (this.bottom != insetsCompat.bottom) {
                    return false;
                }
                if (this.left != insetsCompat.left) {
                    return false;
                }
                if (this.right != insetsCompat.right) {
                    return false;
                }
                if (this.top != insetsCompat.top) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the sides with multiplier 31 in left, top, right, bottom order; e.g. (1,2,3,4)
        // gives ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @NonNull
    @Override
    public final String toString() {
        // E.g. prints Insets{left=1, top=2, right=3, bottom=4}.
        final StringBuilder sb = new StringBuilder("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append('}');
        return sb.toString();
    }

    public static final class Api29Impl {
        public static Insets of(final int n, final int n2, final int n3, final int n4) {
            return Insets.of(n, n2, n3, n4);
        }
    }
}
