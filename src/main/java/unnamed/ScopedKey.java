/*
 * Key combining an API, its options and a tag for use in hashed collections; equality and hash
 * both depend on exactly these three values.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ScopedKey<O extends Api.ApiOptions>
{
    public final int hash;

    public final Api<O> owner;

    public final O target;

    public final String tag;

    public ScopedKey(Api owner, NullableStringKey target, String tag)
    {
        this.owner = owner;
        this.target = (O) target;
        this.tag = tag;
        // Hash is computed once here; it stays consistent with equals only while owner, target and
        // tag keep stable hash codes.
        hash = Arrays.hashCode(new Object[] { owner, target, tag });
    }

    public final boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof ScopedKey))
        {
            return false;
        }
        ScopedKey other = (ScopedKey) o;
        // Objects.equal treats two nulls as equal, so null options or tags still compare
        // correctly.
        if (!Objects.equal(owner, other.owner))
            return false;
        if (!Objects.equal(target, other.target))
            return false;
        return Objects.equal(tag, other.tag);
    }

    public final int hashCode()
    {
        return hash;
    }
}
