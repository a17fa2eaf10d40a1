package unnamed;

// Json
public final class JsonObjectLike extends JsonElement {
    public final OrderedMap<String, JsonElement> members; // members

    public JsonObjectLike() {
        members = new OrderedMap<String, JsonElement>(false);
    }

    public final boolean equals(Object p0) {
        if (p0 == this) return true;
        // Objects are equal when their member maps are equal.
        return p0 instanceof JsonObjectLike && ((JsonObjectLike) p0).members.equals(members);
    }

    public final int hashCode() {
        return members.hashCode();
    }

    public final void addProperty(String property, JsonElement element) {
        // Null is stored as JsonNull, so a key added with null is still present.
        if (element == null) element = JsonNull.INSTANCE;
        members.put(property, element);
    }

    /**
     * Takes the number before the property name, unlike the other add methods.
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
        // A null Boolean is still wrapped in JsonPrimitive, not replaced with JsonNull.
        addProperty(property, new JsonPrimitive(bool));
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
        return members.get(property);
    }
}
