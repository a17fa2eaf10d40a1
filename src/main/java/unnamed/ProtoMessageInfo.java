/*
 * Holds a default message instance, an encoded info string and its object table. The constructor
 * decodes a flags integer from the string's leading characters. isMessageSet tests bit 0x2 of the
 * flags, and getState returns PROTO2 when bit 0x1 is set, PROTO3 otherwise.
 */
package unnamed;

public final class ProtoMessageInfo implements HostComponent {
    public final MessageLiteApi defaultInstance;
    public final String encodedInfo;
    public final Object[] objects;

    // a first char at or above this starts a multi-char flags encoding
    private static final char MIN_FIRST_UTF16_CHAR = '\ud800';

    private static final int IS_PROTO2_MASK = 0x00000001;

    private static final int IS_MESSAGESET_MASK = 0x00000002;

    // bits decoded from the leading chars of encodedInfo, 13 bits per char
    public final int flags;

    public ProtoMessageInfo(GeneratedMessageLite defaultInstance, String encodedInfo, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.encodedInfo = encodedInfo;
        this.objects = objects;
        // encodedInfo must be non-empty; charAt(0) throws otherwise.
        int value = encodedInfo.charAt(0);

        // fast path
        if (value < MIN_FIRST_UTF16_CHAR) {
            // A first char below the threshold is the entire flags value.
            flags = value;
            return;
        }

        // slower path, parse out flags
        int result = value & 0x1fff;
        int shift = 13;
        int index = 1;
        // Each char at or above the threshold adds its low 13 bits at the next 13-bit position.
        // The first char below it ends the run and is added whole. For example, chars 0xE005 then
        // 0x0003 give 5 | (3 << 13) = 0x6005.
        while ((value = encodedInfo.charAt(index++)) >= MIN_FIRST_UTF16_CHAR) {
            result |= (value & 0x1fff) << shift;
            shift += 13;
        }
        result |= value << shift;
        flags = result;
    }

    public String getInfo() {
        return encodedInfo;
    }

    @Override
    public boolean isMessageSet() {
        return (flags & IS_MESSAGESET_MASK) == IS_MESSAGESET_MASK;
    }

    @Override
    public ProtoSyntax getState() {
        return (flags & IS_PROTO2_MASK) == IS_PROTO2_MASK
            ? ProtoSyntax.PROTO2
            : ProtoSyntax.PROTO3;
    }

    @Override
    public MessageLiteApi getInput() {
        return defaultInstance;
    }

    public Object[] getObjects() {
        return objects;
    }
}
