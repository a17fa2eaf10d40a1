/*
 * Builds four static helpers at class load for the ChaCha20-Poly1305 key type: a type URL from
 * KeyTemplates, wrappers for the parameters and key classes, and a key manager paired with that
 * URL.
 */
package unnamed;

public final class ChaChaPolyRegistration {

    public static final PrimitiveConstructor primitiveConstructor;
    public static final KeyTemplateWrapper keyTemplateWrapper;
    public static final KeyManagerWrapper keyManagerWrapper;
    public static final KeyManagerAccessor keyManagerAccessor;

    static {
        // The same typeUrl object feeds both the template wrapper and the key manager accessor.
        SerializedTypeUrl typeUrl = KeyTemplates.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        primitiveConstructor = new PrimitiveConstructor(ChaCha20Poly1305Parameters.class);
        keyTemplateWrapper = new KeyTemplateWrapper(typeUrl);
        keyManagerWrapper = new KeyManagerWrapper(ChaCha20Poly1305Key.class);
        ChaCha20Poly1305KeyManager keyManager = new ChaCha20Poly1305KeyManager(0);
        keyManagerAccessor = new KeyManagerAccessor(typeUrl, keyManager);
    }
}
