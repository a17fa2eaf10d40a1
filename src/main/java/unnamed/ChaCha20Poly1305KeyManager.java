/*
 * One class serves several callback interfaces, and variant picks what invoke does. parse turns a
 * ProtoSerializedKey into a ChaCha20Poly1305 key: it checks the type URL, parses the value bytes
 * and requires version 0. It then maps the output prefix type to a variant and builds the key from
 * a copy of the key bytes and the id requirement. then always returns a completed task holding
 * null, and isActive is always false.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ChaCha20Poly1305KeyManager implements KeyFactory2.Callback, Updater.Step, SdkFeature, KeySerializationParser {
    public final int variant;

    @Override
    public final boolean isActive() {
        return false;
    }

    public ChaCha20Poly1305KeyManager(int i) {
        this.variant = i;
    }

    /**
     * The config and flag arguments are ignored; this constructor always selects variant 1.
     */
    public ChaCha20Poly1305KeyManager(ListenerTarget.Config config, boolean z, int i) {
        this.variant = 1;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    @Override
    public final BaseDecoder parse(KeySerialization serialization) throws GeneralSecurityException {
        ProtoSerializedKey protoKey = (ProtoSerializedKey) serialization;
        if (!protoKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            // A wrong type URL throws IllegalArgumentException, not GeneralSecurityException, so
            // callers that catch only the checked type will not catch it.
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            VersionedKeyValue2 keyValue = VersionedKeyValue2.parseFrom(protoKey.value, ParseRegistry.empty());
            if (keyValue.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            PrefixType prefixType = protoKey.outputPrefixType;
            int ordinal = prefixType.ordinal();
            // Ordinals 1 to 4 map to TINK, CRUNCHY, NO_PREFIX and CRUNCHY. Ordinal 0 or any other
            // value gives null, which leads to the exception below.
            ChaCha20Poly1305Parameters.Variant code = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : ChaCha20Poly1305Parameters.Variant.CRUNCHY : ChaCha20Poly1305Parameters.Variant.NO_PREFIX : ChaCha20Poly1305Parameters.Variant.CRUNCHY : ChaCha20Poly1305Parameters.Variant.TINK;
            if (code != null) {
                return ChaChaKeys.create(code, new ConfigHolder(KeyStore.copyFrom(keyValue.getKeyValue().toByteArray())), protoKey.idRequirement);
            }
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number());
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    @Override
    public final PendingTask then(Object obj) {
        return TaskHelper.completed(null);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            // Variant 1 only checks the argument for null; every other variant forwards a
            // seek-processed event to the player listener.
            case 1:
                ((ListenerTarget) obj).getClass();
                break;
            default:
                ((PlayerApi.PlayerListener) obj).onSeekProcessed();
                break;
        }
    }
}
