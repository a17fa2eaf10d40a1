package unnamed;

import java.security.GeneralSecurityException;

/**
 * Looks up keysets by name: hasKeyset tests presence, and getKeyManager returns a ga or throws
 * GeneralSecurityException.
 */
public interface KeysetRegistry {

    boolean hasKeyset(String name);

    ga getKeyManager(String name) throws GeneralSecurityException;
}
