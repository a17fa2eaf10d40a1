/*
 * Abstract base for parsers that turn a Serialization into a BaseComponent; it holds a KeyStore
 * and a serialization class that is fixed to DefaultSerialization.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeyFactory2<SerializationT extends Serialization> {
    public final Class<SerializationT> serializationClass;
    public final KeyStore keyStore;

    public KeyFactory2(KeyStore keyStore) {
        this.keyStore = keyStore;
        // The class token is cast to SerializationT without a check, whatever type argument a
        // subclass uses.
        this.serializationClass = (Class<SerializationT>) (Class) DefaultSerialization.class;
    }

    // Always fails; only the KeyStore constructor is usable.
    public KeyFactory2() {
        throw null;
    }

    /** Parses the serialization into a component. */
    public abstract BaseComponent parse(Serialization serialization) throws GeneralSecurityException;

    public interface Parser<SerializationT extends Serialization> {
        BaseComponent parse(Serialization serialization) throws GeneralSecurityException;
    }
}
