/*
 * Schema for messages in message-set form, whose content is unknown fields plus, when the type has
 * them, extensions. Equality, hashing, merging and immutability combine the unknown-field handler
 * with the extension schema. Size and writing use the handler's AsMessageSet methods on the
 * unknown fields. parseFrom reads items one at a time through parseMessageSetItem and fills an
 * unknown-field builder, which is stored back on the message even when parsing throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MessageSchema3<T> implements Schema<T> {
    public final MapCodecBase<?> extensionSchema;
    public final MessageLiteInfo messageInfo;
    public final boolean hasExtensions;
    public final UnknownFieldSetHandler<?, ?> unknownFieldHandler;

    public MessageSchema3(
            UnknownFieldSetHandler<?, ?> unknownFieldHandler,
            MapCodecBase<?> extensionSchema,
            MessageLiteInfo messageInfo) {
        this.unknownFieldHandler = unknownFieldHandler;
        // Computed once; isEqual, getSerializedSize, mergeFrom and computeHashCode look at
        // extensions only when it is true.
        this.hasExtensions = extensionSchema.hasExtensions(messageInfo);
        this.extensionSchema = extensionSchema;
        this.messageInfo = messageInfo;
    }

    @Override
    public final boolean isEqual(T message, T other) {
        UnknownFieldSetHandler<?, ?> unknownFieldS = unknownFieldHandler;
        // Unknown fields are compared first, so a mismatch there returns false without touching
        // extensions.
        if (!unknownFieldS.getFromMessage(message).equals(unknownFieldS.getFromMessage(other))) {
            return false;
        }
        if (hasExtensions) {
            FieldSet<?> messageExtensions = extensionSchema.getExtensions(message);
            FieldSet<?> otherExtensions = extensionSchema.getExtensions(other);
            return messageExtensions.equals(otherExtensions);
        }
        return true;
    }

    @Override
    public final int getSerializedSize(T m) {
        UnknownFieldSetHandler<?, ?> handler = unknownFieldHandler;
        int size = ((UnknownFieldSetHandler) handler).getSerializedSizeAsMessageSet(handler.getFromMessage(m));
        if (hasExtensions) {
            SortedArrayMap<?, Object> extensions = extensionSchema.getExtensions(m).fields;
            if (extensions.entryList.size() > 0) {
                FieldSet.getMessageSetSerializedSize(extensions.getArrayEntryAt(0));
                throw null;
            }
            Iterator it = extensions.getOverflowEntries().iterator();
            if (it.hasNext()) {
                FieldSet.getMessageSetSerializedSize((Map.Entry) it.next());
                throw null;
            }
        }
        return size;
    }

    @Override
    public final void mergeFrom(T message, T other) {
        Class<?> cls = SchemaUtils.GENERATED_MESSAGE_CLASS;
        // The message's unknown fields are replaced by the handler's merge of its own set and the
        // other's.
        UnknownFieldSetHandler<?, ?> unknownFieldS = unknownFieldHandler;
        ((UnknownFieldSetHandler) unknownFieldS).setToMessage(message,
                ((UnknownFieldSetHandler) unknownFieldS).merge(unknownFieldS.getFromMessage(message),
                        unknownFieldS.getFromMessage(other)));
        if (hasExtensions) {
            SchemaUtils.mergeExtensions(extensionSchema, message, other);
        }
    }

    @Override
    public final void writeTo(Object m, Writer writer) {
        Iterator<?> extensions = extensionSchema.getExtensions(m).iterator();
        if (extensions.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) extensions.next();
            ((FieldSet.Descriptor) entry.getKey()).getLiteJavaType();
            throw null;
        }
        UnknownFieldSetHandler<?, ?> handler = unknownFieldHandler;
        ((UnknownFieldSetHandler) handler).writeAsMessageSetTo(handler.getFromMessage(m), writer);
    }

    @Override
    public final T newInstance() {
        MessageLiteInfo messageLitInfo = messageInfo;
        // Messages whose info is an ExtensionDescriptorHolder are created by it directly;
        // otherwise a fresh builder's partial build is returned, which skips required-field
        // checks.
        if (messageLitInfo instanceof ExtensionDescriptorHolder) {
            return (T) ((ExtensionDescriptorHolder) messageLitInfo).newMutableInstance();
        }
        return (T) messageLitInfo.newBuilderForType().buildPartial();
    }

    @Override
    public final boolean isInitialized(T message) {
        // Depends on extensions alone, whether or not hasExtensions is set; unknown fields do not
        // affect it.
        FieldSet<?> extensions = extensionSchema.getExtensions(message);
        return extensions.isInitialized();
    }

    @Override
    public final int computeHashCode(T m) {
        UnknownFieldSetHandler<?, ?> handler = unknownFieldHandler;
        int hash = handler.getFromMessage(m).hashCode();
        if (hasExtensions) {
            FieldSet<?> extensions = extensionSchema.getExtensions(m);
            // Mixes in the extensions' field map: an unknown-field hash of 2 and a field-map hash
            // of 5 give 2 * 53 + 5 = 111.
            hash = (hash * 53) + extensions.fields.hashCode();
        }
        return hash;
    }

    @Override
    public final void parseFrom(T m, Reader reader, ExtensionRegistry extensionRegistry) {
        UnknownFieldSetHandler handler = unknownFieldHandler;
        UnknownFieldsBuilder builder = handler.getBuilderFromMessage(m);
        MapCodecBase extensionS = extensionSchema;
        FieldSet extensions = extensionS.getMutableExtensions(m);
        try {
            // Keeps reading until getFieldNumber reports Integer.MAX_VALUE; a false result from an
            // item ends parsing early.
            while (((CodedInputStreamReader) reader).getFieldNumber() != Integer.MAX_VALUE) {
                if (!parseMessageSetItem(reader, extensionRegistry, extensionS, extensions, handler, builder)) {
                    return;
                }
            }
        } finally {
            // Runs even when an item throws, so fields read before the failure stay on the
            // message.
            handler.setBuilderToMessage(m, builder);
        }
    }

    public final <UT, UB, ET extends FieldSet.Descriptor<ET>> boolean parseMessageSetItem(
            Reader reader,
            ExtensionRegistry extensionRegistry,
            MapCodecBase<ET> extensionS,
            FieldSet<ET> extensions,
            UnknownFieldSetHandler<UT, UB> handler,
            UB unknownFields) {
        try {

            CodedInputStreamReader streamReader = (CodedInputStreamReader) reader;
            int typeId = streamReader.tag;
            // Tag 11 starts a message set item group.
            if (typeId == 11) {
                int typeID = 0;
                ByteString rawBytes = null;
                ExtensionDescriptorHolder.GeneratedExtension extension = null;
                while (streamReader.getFieldNumber() != Integer.MAX_VALUE) {
                    int fieldNumber = streamReader.tag;
                    // Tag 16 is field 2 with wire type 0, the item's type id as a varint; the id
                    // also selects the extension by number.
                    if (fieldNumber == 16) {
                        streamReader.requireWireType(0);
                        typeID = streamReader.codedInput.readUInt32();
                        extension = extensionS.findExtensionByNumber(extensionRegistry, messageInfo, typeID);
                    } else if (fieldNumber == 26) {
                        if (extension != null) {
                            extensionS.parseLengthPrefixed(extension);
                            throw null;
                        } else {
                            rawBytes = streamReader.readBytes();
                        }
                    } else {
                        // Any other field is skipped; when skipField returns false, the loop stops
                        // and the end-tag check follows.
                        if (!streamReader.skipField()) {
                            break;
                        }
                    }
                }

                // Tag 12 is field 1 with wire type 4, the group's end; any other tag here makes
                // the item invalid.
                if (streamReader.tag != 12) {
                    throw new InvalidProtocolBufferException(
                            "Protocol message end-group tag did not match expected tag.");
                }

                if (rawBytes != null) {
                    if (extension != null) {
                        extensionS.parseFromBytes(extension);
                        throw null;
                    } else {
                        // Without a matching extension, the raw bytes become a length-delimited
                        // unknown field under the type id; an item with no bytes adds nothing.
                        handler.addLengthDelimited(unknownFields, typeID, rawBytes);
                    }
                }
                return true;
            } else {
                // Outside a group, length-delimited fields (wire type 2) are looked up as
                // extensions by field number, tag >>> 3; when none is found they go to the unknown
                // fields.
                if ((typeId & 7) == 2) {
                    ExtensionDescriptorHolder.GeneratedExtension extension =
                            extensionS.findExtensionByNumber(extensionRegistry, messageInfo, (typeId >>> 3));
                    if (extension != null) {
                        extensionS.parseLengthPrefixed(extension);
                        throw null;
                    } else {
                        return handler.mergeOneFieldFrom(unknownFields, reader);
                    }
                } else {
                    // Fields of any other wire type are skipped and not kept.
                    return streamReader.skipField();
                }
            }
        } catch (Throwable thrown) {
            // rethrow passes every Throwable through unwrapped, checked ones included.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void makeImmutable(T message) {
        unknownFieldHandler.makeImmutable(message);
        extensionSchema.makeImmutable(message);
    }

    /**
     * The cast to T is erased, so a checked exception leaves without a throws clause or wrapper;
     * the declared RuntimeException return lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T)e;
    }
}
