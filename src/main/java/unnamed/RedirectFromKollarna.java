/*
 * An event with a fixed key whose single attribute, category_id, holds the given id. Equality and
 * hashing use only categoryId, which is enough because the key is constant and the attribute map
 * is built from that id alone. toString gives the class name followed by the id.
 */
package unnamed;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class RedirectFromKollarna
extends NamedAttributes {
    public final int categoryId;

    public RedirectFromKollarna(int n) {
        super("conversation.chat.kollarna_redirect_to_category", MapUtils.mapOf(new Pair<String, Integer>("category_id", Integer.valueOf(n))));
        this.categoryId = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RedirectFromKollarna)) {
            return false;
        }
        // Only the id is compared. The key and map need no check because the constructor builds
        // them from the id.
        object = (RedirectFromKollarna)object;
        if (this.categoryId != ((RedirectFromKollarna)object).categoryId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.categoryId);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("RedirectFromKollarna(categoryId=");
        return StringConcat.concat(stringBuilder, this.categoryId, ")");
    }
}
