/*
 * Play services API options type whose only field, value, is always null, so every instance equals
 * every other and all share one hash code; EMPTY is a shared instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class NullableStringKey implements Api.ApiOptions {
    @NonNull
    public static final NullableStringKey EMPTY = new NullableStringKey();
    public final String value = null;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NullableStringKey)) {
            return false;
        }
        NullableStringKey nullableStringKey = (NullableStringKey) obj;
        // Objects.equal treats two nulls as equal.
        return Objects.equal(this.value, nullableStringKey.value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }
}
