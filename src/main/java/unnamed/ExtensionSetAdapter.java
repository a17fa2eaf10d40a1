/*
 * Adapts extendable messages to MapCodecBase. It exposes each message's extensions FieldSet and
 * looks up extension definitions in an ExtensionRegistry by field number and containing message.
 */
package unnamed;

import java.util.Map;

public final class ExtensionSetAdapter extends MapCodecBase<ExtensionDescriptorHolder.ExtensionDescriptor> {
    @Override
    public final FieldSet<ExtensionDescriptorHolder.ExtensionDescriptor> wrapKey(Object object) {
        return ((ExtensionDescriptorHolder.ExtendableMessage) object).extensions;
    }

    @Override
    public final Object unwrapValue(Object object) {
        ((ExtensionDescriptorHolder.ExtensionLite) object).getClass();
        throw null;
    }

    /**
     * Copy-on-write: an immutable set is cloned into the message before it is returned, so writes
     * through the result go to the clone. A mutable set is returned as it is.
     */
    @Override
    public final FieldSet<ExtensionDescriptorHolder.ExtensionDescriptor> wrapValue(Object object) {
        ExtensionDescriptorHolder.ExtendableMessage lite = (ExtensionDescriptorHolder.ExtendableMessage) object;
        FieldSet extensions = lite.extensions;
        if (extensions.immutable) {
            lite.extensions = extensions.clone();
        }
        return lite.extensions;
    }

    /**
     * Freezes the message's current extensions set; a later wrapValue call then clones it before
     * handing it out.
     */
    @Override
    public final void setDefaultValue(Object object) {
        ((ExtensionDescriptorHolder.ExtendableMessage) object).extensions.makeImmutable();
    }

    /**
     * Only extendable messages carry an extensions set, so every other message type gives false.
     */
    @Override
    public final boolean canEncodeKey(MessageLiteInfo lite) {
        return lite instanceof ExtensionDescriptorHolder.ExtendableMessage;
    }

    /**
     * Checks only the entry key: the cast and getClass throw if the key is null or is not an
     * ExtensionDescriptor.
     */
    @Override
    public final void checkEntry(Map.Entry entry) {
        ((ExtensionDescriptorHolder.ExtensionDescriptor) entry.getKey()).getClass();
    }

    @Override
    public final ExtensionDescriptorHolder.ExtensionLite readField(ExtensionRegistry r, MessageLiteInfo lite, int i) {
        // getClass throws NullPointerException on a null registry before the lookup; the key pairs
        // field number i with the containing message.
        r.getClass();
        return r.extensionsByKey.get(new ExtensionRegistry.Key(i, lite));
    }

    @Override
    public final void setRawValue(Object object) {
        ((ExtensionDescriptorHolder.ExtensionLite) object).getClass();
        throw null;
    }

    @Override
    public final void decodeEntry(Map.Entry entry) {
        ((ExtensionDescriptorHolder.ExtensionDescriptor) entry.getKey()).getClass();
        throw null;
    }

    @Override
    public final void setKeyValue(Object object) {
        ((ExtensionDescriptorHolder.ExtensionLite) object).getClass();
        throw null;
    }
}
