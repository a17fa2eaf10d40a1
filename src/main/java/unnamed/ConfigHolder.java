package unnamed;

/**
 * Holds one KeyStore reference, set once at construction and never reassigned.
 */
public final class ConfigHolder
{
    public final KeyStore keyStore;
    
    public ConfigHolder(final KeyStore keyStore) {
        this.keyStore = keyStore;
    }
}
