/*
 * Value key made of a name, two media formats and two sizes, with equality and hashing over all
 * five fields.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import android.text.TextUtils;

public final class ResourceKey {
    public final Format primary;
    public final Format secondary;
    public final int minSize;
    public final int maxSize;
    public final String name;

    public ResourceKey(String str, Format first, Format second, int i, int i2) {
        // At most one of the two sizes may be non-zero; if both are non-zero, checkArgument
        // throws.
        boolean z = true;
        if (!(i == 0 || i2 == 0)) {
            z = false;
        }
        Assertions.checkArgument(z);
        // A null or empty name throws IllegalArgumentException.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException();
        }
        this.name = str;
        this.primary = first;
        // Throws NullPointerException when second is null; first is stored without a check.
        second.getClass();
        this.secondary = second;
        this.minSize = i;
        this.maxSize = i2;
    }

    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so no subclass instance can compare equal.
        if (obj == null || ResourceKey.class != obj.getClass()) {
            return false;
        }
        ResourceKey resourceKey = (ResourceKey) obj;
        if (this.minSize == resourceKey.minSize && this.maxSize == resourceKey.maxSize && this.name.equals(resourceKey.name) && this.primary.equals(resourceKey.primary) && this.secondary.equals(resourceKey.secondary)) {
            z = true;
        }
        return z;
    }

    public final int hashCode() {
        // Mixes every field with the multiplier 31, so keys that are equal under equals get equal
        // hashes.
        return this.secondary.hashCode() + ((this.primary.hashCode() + ((((this.minSize + 527) * 31) + this.maxSize) * 31 + this.name.hashCode()) * 31) * 31);
    }
}
