/*
 * Creates JCA engine objects by algorithm name, one nested creator per engine type: KeyAgreement,
 * KeyFactory, Signature, MessageDigest, KeyPairGenerator, Mac and Cipher. Each create searches all
 * installed providers when provider is null, or only the given provider otherwise. Callers pick a
 * creator to obtain any of these types through one shared signature.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

public interface ProviderCreator<T>
{
    /**
     * Returns the new engine; throws NoSuchAlgorithmException when no matching implementation
     * exists, while NoSuchPaddingException is declared, among the creators here, only by the
     * Cipher one.
     */
    T create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;

    /**
     * Implements the raw interface, so create returns Object and the caller must cast the result
     * to KeyAgreement.
     */
    final class KeyAgreementCreator
        implements ProviderCreator
    {
        /**
         * A null provider means installed providers are searched in preference order; a non-null
         * one restricts the lookup to it, so an algorithm it lacks fails even if another provider
         * has it.
         */
        public final Object create(String algorithm, Provider provider)
            throws NoSuchAlgorithmException
        {
            return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
        }
    }

    final class KeyFactoryCreator
            implements ProviderCreator
    {
        public final Object create(String algorithm, Provider provider)
                throws NoSuchAlgorithmException
        {
            return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
        }
    }

    final class SignatureCreator
            implements ProviderCreator
    {
        public final Object create(String algorithm, Provider provider)
                throws NoSuchAlgorithmException
        {
            return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }

    final class MessageDigestCreator
            implements ProviderCreator
    {
        public final Object create(String algorithm, Provider provider)
                throws NoSuchAlgorithmException
        {
            return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
        }
    }

    final class KeyPairGeneratorCreator
            implements ProviderCreator
    {
        public final Object create(String algorithm, Provider provider)
                throws NoSuchAlgorithmException
        {
            return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
        }
    }

    final class MacCreator
            implements ProviderCreator
    {
        public final Object create(String algorithm, Provider provider)
                throws NoSuchAlgorithmException
        {
            return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
        }
    }

    final class CipherCreator
        implements ProviderCreator
    {
        public final Object create(String algorithm, Provider provider)
                throws NoSuchAlgorithmException, NoSuchPaddingException
        {
            // Here algorithm is a full transformation such as AES/GCM/NoPadding, and an unknown
            // padding part raises NoSuchPaddingException.
            return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
        }
    }
}
