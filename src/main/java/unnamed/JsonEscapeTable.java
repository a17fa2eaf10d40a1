/*
 * Fills two lookup tables for a JSON tokenizer at class load. escapes maps the letter after a
 * backslash to the character it denotes. charClasses maps each character below 126 to a token
 * class, with 0 for characters given no class.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class JsonEscapeTable {
    // escape letter -> character it stands for
    @NotNull
    public static final char[] escapes = new char[117];
    // character -> token class
    @NotNull
    public static final byte[] charClasses = new byte[126];

    // 'u' escapes carry a code point and get no table entry
    public static void setEscape(char c, int code) {
        // escapes has slots 0 to 116 and 'u' is 117, so writing it would overflow the array; other
        // letters, such as 'b', land at 98.
        if (c != 'u') {
            escapes[c] = (char) code;
        }
    }

    static {
        int index = 0;
        for (int control = 0; control < 32; control++) {
            JsonEscapeTable.setEscape('u', control);
        }
        JsonEscapeTable.setEscape('b', 8);
        JsonEscapeTable.setEscape('t', 9);
        JsonEscapeTable.setEscape('n', 10);
        JsonEscapeTable.setEscape('f', 12);
        JsonEscapeTable.setEscape('r', 13);
        JsonEscapeTable.setEscape('/', 47);
        JsonEscapeTable.setEscape('\"', 34);
        JsonEscapeTable.setEscape('\\', 92);
        // control characters and space
        while(index < 33) {
            JsonEscapeTable.charClasses[index] = 127;
            ++index;
        }
        // whitespace
        JsonEscapeTable.charClasses[9] = 3;
        JsonEscapeTable.charClasses[10] = 3;
        JsonEscapeTable.charClasses[13] = 3;
        JsonEscapeTable.charClasses[32] = 3;
        // ','
        JsonEscapeTable.charClasses[44] = 4;
        // ':'
        JsonEscapeTable.charClasses[58] = 5;
        // '{' and '}'
        JsonEscapeTable.charClasses[123] = 6;
        JsonEscapeTable.charClasses[125] = 7;
        // '[' and ']'
        JsonEscapeTable.charClasses[91] = 8;
        JsonEscapeTable.charClasses[93] = 9;
        // '"' and '\'
        JsonEscapeTable.charClasses[34] = 1;
        JsonEscapeTable.charClasses[92] = 2;
    }
}
