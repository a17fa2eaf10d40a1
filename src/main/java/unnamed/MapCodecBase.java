/*
 * Abstract contract, with a self-bounded descriptor type, for operations that move map entries and
 * message values into and out of ExtensionFieldSet wrappers. It holds no state, and subclasses
 * supply every method.
 */
package unnamed;

import java.util.Map;

public abstract class MapCodecBase<T extends ExtensionFieldSet.Descriptor<T>> {
    public abstract boolean canEncodeKey(MessageLiteInfo messageLiteInfo);

    public abstract void setDefaultValue(Object message);

    public abstract void encodeEntry(Map.Entry entry);

    public abstract void setRawValue(Object message);

    public abstract void setKeyValue(Object message);

    public abstract ExtensionFieldSet<T> wrapKey(Object message);

    public abstract void decodeEntry(Map.Entry entry);

    public abstract Object unwrapValue(Object message);

    /**
     * Resolves one field by its number, using the extension lookup together with the message info.
     */
    public abstract ExtensionDescriptorHolder.Entry readField(ExtensionLookup extensionLookup, MessageLiteInfo messageLiteInfo, int fieldNumber);

    public abstract ExtensionFieldSet<T> wrapValue(Object message);
}
