/*
 * Abstract message schema whose one concrete method, parseField, reads a single tagged field and
 * routes its value by wire type to the abstract put methods on the instance of type B. Groups
 * recurse: parseField makes a nested builder, fills it by calling itself until the end-group tag,
 * then stores the built message with putGroup. Subclasses supply builder creation, serialization
 * and the put methods.
 */
package unnamed;

public abstract class MessageSchema<T, B>
{
    public abstract Builder newBuilder(final Object defaultInstance);
    
    public abstract Builder toBuilder(final Object message);
    
    public abstract Builder mergeBuilder(final Object destMessage, final Object srcMessage);
    
    public abstract Builder newGroupBuilder();
    
    public abstract Builder build(final Object builder);
    
    public abstract void makeImmutable(final Object message);
    
    public abstract void writeTo(final Object message, final ProtoWriter protoWriter);
    
    public abstract void writeUnknownFieldsTo(final Object message, final ProtoWriter protoWriter);
    
    public abstract int getSerializedSize(final T message);
    
    public abstract int getSerializedSizeLite(final T message);
    
    public abstract void setMessageFields(final Object target, final T message);
    
    public abstract void setUnknownFields(final Object target, final B fields);
    
    public abstract void putGroup(final B instance, final int fieldNumber, final T value);
    
    public abstract void putFixed64Field(final int fieldNumber, final long value, final Object target);
    
    public abstract void putSFixed64Field(final int fieldNumber, final long value, final Object target);
    
    public abstract void putFixed32Field(final int fieldNumber, final int value, final Object target);
    
    public abstract void putBytes(final B instance, final int fieldNumber, final ByteString value);
    
    /**
     * Returns true when a field was read and stored, and false when it hit an end-group tag, which
     * tells an enclosing group loop to stop.
     */
    public final boolean parseField(final B instance, final MessageReader messageReader) {
        try {
            final ProtoReader protoReader = (ProtoReader)messageReader;
            final int tag = protoReader.tag;
            // The low three bits of the tag are the wire type and the rest the field number; tag
            // 26 gives field 3, wire type 2.
            final int fieldNumber = tag >>> 3;
            final int wireType = tag & 0x7;
            if (wireType == 0) {
                protoReader.checkWireType(0);
                this.putFixed64Field(fieldNumber, protoReader.input.readVarint64(), instance);
                return true;
            }
            if (wireType == 1) {
                protoReader.checkWireType(1);
                this.putSFixed64Field(fieldNumber, protoReader.input.readFixed64(), instance);
                return true;
            }
            if (wireType == 2) {
                this.putBytes(instance, fieldNumber, protoReader.readBytes());
                return true;
            }
            if (wireType == 3) {
                // start of a group: read nested fields up to the matching end-group tag
                final Builder groupBuilder = this.newGroupBuilder();
                // For field 3 the expected end tag is 3 shifted left by 3, or 4, which is 28.
                final int endGroupTag = fieldNumber << 3 | 0x4;
                // Stops when the reader's field number is Integer.MAX_VALUE or when a nested
                // parseField returns false on an end-group tag.
                while (protoReader.getFieldNumber() != Integer.MAX_VALUE && this.parseField((B)groupBuilder, messageReader)) {}
                if (endGroupTag != protoReader.tag) {
                    throw new ProtocolException("Protocol message end-group tag did not match expected tag.");
                }
                this.putGroup(instance, fieldNumber, (T)this.build(groupBuilder));
                return true;
            }
            else {
                if (wireType == 4) {
                    return false;
                }
                if (wireType == 5) {
                    protoReader.checkWireType(5);
                    this.putFixed32Field(fieldNumber, protoReader.input.readFixed32(), instance);
                    return true;
                }
                throw ProtocolException.invalidWireType();
            }
        } catch (Throwable thrown) {
            // Every failure from the reader or the put methods leaves through sneakyThrow, keeping
            // its original type.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
