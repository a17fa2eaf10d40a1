/*
 * JSON object element backed by Gson's insertion-ordered LinkedTreeMap of member names to
 * elements. Every add method goes through addProperty, which stores JsonNull in place of a null
 * value. Equality and hashing come straight from the member map.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

// Json
public final class JsonObjectLike extends JsonElement {
    public final LinkedTreeMap<String, JsonElement> members; // members

    // JsonElement's constructor is deprecated for outside subclasses; this class is one.
    @SuppressWarnings("deprecation")
    public JsonObjectLike() {
        // The false argument turns off null values in Gson's LinkedTreeMap, which is why
        // addProperty substitutes JsonNull.
        members = new LinkedTreeMap<String, JsonElement>(false);
    }

    /**
     * JsonElement requires a deep copy: every member is copied in turn.
     */
    @Override
    public JsonObjectLike deepCopy() {
        JsonObjectLike result = new JsonObjectLike();
        for (Map.Entry<String, JsonElement> entry : members.entrySet()) {
            // Keys are shared strings while each value is deep-copied, so changing the copy's
            // nested elements leaves this object untouched.
            result.addProperty(entry.getKey(), entry.getValue().deepCopy());
        }
        return result;
    }

    public final boolean equals(Object p0) {
        if (p0 == this) return true;
        return p0 instanceof JsonObjectLike && ((JsonObjectLike) p0).members.equals(members);
    }

    public final int hashCode() {
        return members.hashCode();
    }

    public final void addProperty(String property, JsonElement element) {
        if (element == null) element = JsonNull.INSTANCE;
        // Adding a property that already exists replaces its value, so the last write wins.
        members.put(property, element);
    }

    /**
     * The argument order differs here: the number comes before the property name, unlike in the
     * other add methods.
     */
    public final void addNumber(Number number, String property) {
        JsonElement element;
        if (number == null) {
            element = JsonNull.INSTANCE;
        } else {
            element = new JsonPrimitive(number);
        }
        addProperty(property, element);
    }

    public final void addBoolean(String property, Boolean bool) {
        // A null Boolean is stored as JsonNull, like the other add methods.
        addProperty(property, bool == null ? JsonNull.INSTANCE : new JsonPrimitive(bool));
    }

    public final void addString(String property, String str) {
        JsonElement element;
        if (str == null) {
            element = JsonNull.INSTANCE;
        } else {
            element = new JsonPrimitive(str);
        }
        addProperty(property, element);
    }

    public final JsonElement getMember(String property) {
        // Returns null for a property that was never added, but JsonNull for one added with a null
        // value.
        return members.get(property);
    }
}
