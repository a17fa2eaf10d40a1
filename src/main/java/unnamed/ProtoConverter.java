/*
 * Builds a KeysetInfo summary from a Keyset. It copies the primary key id and, for each key in
 * list order, its type URL, status, output prefix type and key id. Of each key's data, only the
 * type URL is copied.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ProtoConverter {

    public static final int version;

    public static KeysetInfo convert(Keyset keyset) {
        GeneratedMessageLite.Builder builder = KeysetInfo.newBuilder();
        int primaryKeyId = keyset.getPrimaryKeyId();
        // copyOnWrite comes before every setter so the builder's instance is a private copy before
        // it is changed.
        builder.copyOnWrite();
        KeysetInfo.setPrimaryKeyId((KeysetInfo) builder.instance, primaryKeyId);
        for (Keyset.Key key : keyset.getKeyList()) {
            GeneratedMessageLite.Builder keyBuilder = KeysetInfo.KeyInfo.newBuilder();
            String typeUrl = key.getKeyData().getTypeUrl();
            keyBuilder.copyOnWrite();
            KeysetInfo.KeyInfo.setTypeUrl((KeysetInfo.KeyInfo) keyBuilder.instance, typeUrl);
            KeyStatus status = key.getStatus();
            keyBuilder.copyOnWrite();
            KeysetInfo.KeyInfo.setStatus((KeysetInfo.KeyInfo) keyBuilder.instance, status);
            OutputPrefixType outputPrefixType = key.getOutputPrefixType();
            keyBuilder.copyOnWrite();
            KeysetInfo.KeyInfo.setOutputPrefixType((KeysetInfo.KeyInfo) keyBuilder.instance, outputPrefixType);
            int keyId = key.getKeyId();
            keyBuilder.copyOnWrite();
            KeysetInfo.KeyInfo.setKeyId((KeysetInfo.KeyInfo) keyBuilder.instance, keyId);
            // Each KeyInfo is built with its own builder and then appended; an empty key list
            // gives a KeysetInfo that holds only the primary id.
            KeysetInfo.KeyInfo keyInfo = (KeysetInfo.KeyInfo) keyBuilder.build();
            builder.copyOnWrite();
            KeysetInfo.addKeyInfo((KeysetInfo) builder.instance, keyInfo);
        }
        return (KeysetInfo) builder.build();
    }

    static {
        version = 0;
        Charset.forName("UTF-8");
    }
}
