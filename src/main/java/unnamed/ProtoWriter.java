/*
 * Adapts a CodedOutput to per-type protobuf field writes, each taking a field number and a value.
 * Most methods forward directly, but floats and doubles are written through their raw bits, signed
 * varints are ZigZag-encoded here, and groups are framed with start and end tags. The constructor
 * registers this writer as the output's wrapper, which writeGroup relies on to hand nested schemas
 * the same writer.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ProtoWriter {
    public final CodedOutput output;

    public ProtoWriter(CodedOutput codedOutput) {
        // A null output fails here, before the wrapper back-reference is set.
        Checks.checkNotNull(codedOutput, "output");
        this.output = codedOutput;
        codedOutput.wrapper = this;
    }

    public final void writeBool(int fieldNumber, boolean value) {
        this.output.writeBool(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, @NotNull ByteString value) {
        this.output.writeBytes(fieldNumber, value);
    }

    public final void writeDouble(int fieldNumber, double value) {
        this.output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeEnum(int fieldNumber, int value) {
        // Enum numbers share the int32 encoding.
        this.output.writeInt32(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        this.output.writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        this.output.writeFixed64(fieldNumber, value);
    }

    public final void writeFloat(int fieldNumber, float value) {
        this.output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int fieldNumber, @NotNull Object value, @NotNull MessageSchema2 schema) {
        MessageLiteApi message = (MessageLiteApi) value;
        CodedOutput codedOutput = this.output;
        // Wire type 3 opens the group and 4 closes it, both with the same field number; the nested
        // fields are written in between through the wrapper.
        codedOutput.writeTag(fieldNumber, 3);
        schema.writeTo(message, codedOutput.wrapper);
        codedOutput.writeTag(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) {
        this.output.writeInt32(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) {
        this.output.writeUInt64(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, @NotNull Object value, @NotNull MessageSchema2 schema) {
        this.output.writeMessage(fieldNumber, (MessageLiteApi) value, schema);
    }

    public final void writeObject(int fieldNumber, @NotNull Object value) {
        boolean isBytes = value instanceof ByteString;
        CodedOutput codedOutput = this.output;
        // A ByteString is written as an already-serialized message-set extension; anything else
        // must be a MessageLiteApi and is serialized by the output.
        if (isBytes) {
            codedOutput.writeRawMessageSetExtension(fieldNumber, (ByteString) value);
        } else {
            codedOutput.writeMessageSetExtension(fieldNumber, (MessageLiteApi) value);
        }
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        this.output.writeFixed32(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) {
        this.output.writeFixed64(fieldNumber, value);
    }

    public final void writeSInt32(int fieldNumber, int value) {
        // ZigZag maps small magnitudes to small unsigned values: 0 becomes 0, -1 becomes 1, 1
        // becomes 2 and -2 becomes 3, since the arithmetic shift spreads the sign bit across the
        // word.
        this.output.writeUInt32(fieldNumber, (value >> 31) ^ (value << 1));
    }

    public final void writeSInt64(int fieldNumber, long value) {
        this.output.writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
    }

    public final void writeUInt32(int fieldNumber, int value) {
        this.output.writeUInt32(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        this.output.writeUInt64(fieldNumber, value);
    }
}
