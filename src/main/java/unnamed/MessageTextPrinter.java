/*
 * Renders a protobuf-lite message as indented text by reflection. printMessageFields inspects the
 * methods declared on the message class to find its fields, then prints each set field, each
 * extension and each unknown field through printField. printField expands lists and maps, turns
 * names into snake case, and recurses into nested messages and map entries with two more spaces of
 * indent, calling back into printMessageFields for nested messages. Every field starts on a new
 * line, so the output begins with a newline.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class MessageTextPrinter {

    /**
     * A shared run of 80 spaces, from which appendIndent copies slices instead of appending one
     * space at a time.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void appendIndent(int indent, StringBuilder text) {
        // Writes indent spaces in slices of at most 80, so 170 becomes 80, 80 and 10, while zero
        // or a negative indent writes nothing.
        while (indent > 0) {
            int n = Math.min(SPACES.length, indent);
            text.append(SPACES, 0, n);
            indent -= n;
        }
    }

    /**
     * Print the set fields of a message in the order of their getter names, then its extensions and unknown fields.
     */
    public static void printMessageFields(
            MessageLiteApi message, StringBuilder text, int indent) {
        // Build a map to make things easier.
        final Set<String> setters = new HashSet<>(); // all method names starting with "set"
        final Map<String, Method> hasses = new HashMap<>(); // methods: "boolean hasX()"
        final Map<String, Method> getters = new TreeMap<>(); // methods: "X getX()"

        // Iterate over the methods.
        for (final Method method : message.getClass().getDeclaredMethods()) {
            // Skip static methods.
            if (Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            // getDeclaredMethods returns only the class's own methods, so inherited getters are
            // never printed.
            final String methodName = method.getName();

            // A name shorter than three characters cannot carry a set, has or get prefix.
            if (methodName.length() < 3) {
                continue;
            }

            // Setter names are collected whatever their visibility or parameters, because they
            // serve only as a membership test later.
            if (methodName.startsWith("set")) setters.add(methodName);
            else if (Modifier.isPublic(method.getModifiers())) {
                final Class<?>[] parameterTypes = method.getParameterTypes();
                // Only parameterless has and get methods are kept, which leaves out indexed
                // getters such as getX(int).
                if (parameterTypes.length != 0) continue;
                if (methodName.startsWith("has")) hasses.put(methodName, method);
                else if (methodName.startsWith("get")) getters.put(methodName, method);
            }
        }

        // print normal fields
        for (final Map.Entry<String, Method> entry : getters.entrySet()) {
            final String name = entry.getKey().substring("get".length());
            // For a repeated field, a getter like getTagsList that returns List prints every
            // element under Tags, shown as tags; OrBuilderList getters and a bare getList are
            // excluded.
            if (name.endsWith("List") // getters of repeated field
                    && !name.endsWith("OrBuilderList")
                    && !name.equals("List")) {
                final Method getter = entry.getValue();
                if ((getter != null) && getter.getReturnType().equals(List.class)) {
                    final Object value = GeneratedMessageLite.invokeGetter(message, getter);
                    printField(text, indent, name.substring(0, name.length() - 4), value);
                    continue;
                }
            }
            // For a map field, a public, non-deprecated getter like getLabelsMap that returns Map
            // prints its entries under Labels; a bare getMap is excluded.
            if (name.endsWith("Map") && !name.equals("Map") // getters of map field
            ) {
                final Method getter = entry.getValue();
                if ((getter != null) && getter.getReturnType().equals(Map.class)
                        && !getter.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(getter.getModifiers())) {
                    final Object value = GeneratedMessageLite.invokeGetter(message, getter);

                    printField(text, indent, name.substring(0, name.length() - 3), value);
                    continue;
                }
            }
            // Any other getter counts as a field only when a matching setter exists, so getKeySize
            // needs setKeySize.
            if (!setters.contains("set" + name)) continue;
            // When both getName and getNameBytes exist, NameBytes is taken as the byte form of
            // Name and skipped, so the value prints once.
            if (name.endsWith("Bytes") && getters.containsKey("get" + name.substring(0, name.length() - 5)))
                continue; // check for duplicate

            final Method getter = entry.getValue();
            final Method has = hasses.get("has" + name);
            if (getter == null) continue;

            final Object value = GeneratedMessageLite.invokeGetter(message, getter);
            boolean hasValue = false;

            // Presence comes from hasX when the class declares it; otherwise a value equal to its
            // type's default counts as unset and is not printed.
            if (has != null) {
                hasValue = (Boolean) GeneratedMessageLite.invokeGetter(message, has);
            } else {
                hasValue = !isDefaultValue(value);
            }
            if (hasValue) {
                printField(text, indent, name, value);
            }
        }

        // print extensions
        if (message instanceof GeneratedMessageLite.ExtendableMessage) {
            // Each extension is printed under the literal name [0], which snake-casing leaves
            // unchanged.
            final Iterator<?> exts = ((GeneratedMessageLite.ExtendableMessage) message).extensions.iterator();
            while (exts.hasNext()) {
                final Map.Entry<?, ?> e = (Map.Entry<?, ?>) exts.next();
                printField(text, indent, "[0]", e.getValue());
            }
        }

        // The message must be a GeneratedMessageLite here, or the cast throws ClassCastException;
        // a null unknown-field set prints nothing.
        final UnknownFieldSetLite messageSet = ((GeneratedMessageLite) message).unknownFields;
        if (messageSet != null) {
            for (int i = 0; i < messageSet.count; i++) {
                // The unsigned shift drops the three wire-type bits of the tag, so tag 26 gives
                // field number 3, and that number becomes the printed name.
                final int fieldNo = messageSet.tags[i] >>> 3;
                printField(text, indent, String.valueOf(fieldNo), messageSet.values[i]);
            }
        }
    }

    // A field without a "has" method counts as set unless its value is the default of its type.
    private static boolean isDefaultValue(Object value) {
        if (value instanceof Boolean) {
            return !(Boolean) value;
        } else if (value instanceof Integer) {
            return ((Integer) value).intValue() == 0;
        } else if (value instanceof Float) {
            // Comparing raw bits makes only positive zero count as default, so -0.0 and NaN are
            // printed.
            return Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
        } else if (value instanceof Double) {
            return Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0L;
        } else if (value instanceof String) {
            return value.equals("");
        } else if (value instanceof ByteString) {
            return value.equals(ByteString.EMPTY);
        } else if (value instanceof MessageLiteApi) {
            // A nested message counts as default only when it is the very default instance, so an
            // equal but separate empty message counts as set.
            return value == ((MessageLiteApi) value).getDefaultInstanceForType();
        } else if (value instanceof Enum) {
            // An enum counts as default when it is its first constant.
            return ((Enum<?>) value).ordinal() == 0;
        }
        // Any type not tested above, a Long for example, counts as set.
        return false;
    }

    @SuppressWarnings("unchecked")
    public static void printField(StringBuilder text, int indent, String name, Object value) {
        // List
        if (value instanceof List) {
            for (final Object element : (List<Object>) value) {
                printField(text, indent, name, element);
            }
            return;
        }
        // Map
        if (value instanceof Map) {
            final Map<?, ?> map = (Map<?, ?>) value;
            for (final Map.Entry<?, ?> entry : map.entrySet()) {
                printField(text, indent, name, entry);
            }
            return;
        }
        text.append('\n');
        appendIndent(indent, text);

        // Camel case becomes snake case, so KeySize gives key_size and Tags gives tags; an empty
        // name is left empty.
        if (!name.isEmpty()) {
            // camel case to snake case
            final StringBuilder nb = new StringBuilder();
            nb.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); i++) {
                final char c = name.charAt(i);
                if (Character.isUpperCase(c)) {
                    nb.append("_");
                }
                nb.append(Character.toLowerCase(c));
            }
            name = nb.toString();
        }
        text.append(name);
        // A string is encoded as UTF-8 and escaped by the same TextEscaper path as a ByteString
        // value.
        if (value instanceof String) {
            text.append(": \"");
            text.append(TextEscaper.escapeBytes(
                    new ByteString.LiteralByteString(((String) value).getBytes(TextCharsets.UTF_8))));
            text.append('"');
        } else if (value instanceof ByteString) {
            text.append(": \"");
            text.append(TextEscaper.escapeBytes((ByteString) value));
            text.append('"');
        } else if (value instanceof GeneratedMessageLite) {
            text.append(" {");
            printMessageFields((GeneratedMessageLite) value, text, indent + 2);
            text.append("\n");
            appendIndent(indent, text);
            text.append("}");
        } else if (value instanceof Map.Entry) {
            text.append(" {");
            final Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) value;
            final int innerIndent = indent + 2;
            printField(text, innerIndent, "key", entry.getKey());
            printField(text, innerIndent, "value", entry.getValue());
            text.append("\n");
            appendIndent(indent, text);
            text.append("}");
        } else {
            // Everything else goes through StringBuilder.append(Object), so numbers and enums use
            // their string form and null prints as null.
            text.append(": ");
            text.append(value);
        }
    }
}
