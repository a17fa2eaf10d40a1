/*
 * Static helpers for the AES-EAX key type, built once when the class loads: two are keyed by class
 * (a serializer for AesEaxParameters and a manager for AesEaxKey) and two by the type URL.
 */
package unnamed;

public final class AesEaxKeyTemplates {

    public static final ParamsManager aesEaxKeyCreator;
    public static final ParamsSerializer aesEaxKeyTemplate;

    public static final KeyTemplateFactory aesEaxKeyTemplate2;

    public static final KeyCreator aesEaxKeyParser;

    static {
        // The single URL object is shared by the template factory and the key creator, so both
        // name the same key type.
        st keyTypeUrl = KeyTypeUrls.typeUrlOf("type.googleapis.com/google.crypto.tink.AesEaxKey");
        aesEaxKeyTemplate = new ParamsSerializer(AesEaxParameters.class);
        aesEaxKeyTemplate2 = new KeyTemplateFactory(keyTypeUrl);
        aesEaxKeyCreator = new ParamsManager(AesEaxKey.class);
        aesEaxKeyParser = new KeyCreator(keyTypeUrl, new TextConcat());
    }

}
