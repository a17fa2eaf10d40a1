/*
 * A crash-report session user identified by one string, equal to any User that has the same
 * identifier.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class UserIdentity extends CrashReport.Session.User {
    public final String identifier;
    
    /**
     * There is no null check here, so a null identifier makes equals and hashCode throw
     * NullPointerException.
     */
    public UserIdentity(String s) {
        identifier = s;
    }
    
    @Override
    @NonNull
    public final String getIdentifier() {
        return identifier;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any CrashReport.Session.User implementation, not just this class,
        // through getIdentifier.
        if (o instanceof CrashReport.Session.User) {
            return identifier.equals(((CrashReport.Session.User) o).getIdentifier());
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return identifier.hashCode() ^ 1000003;
    }
    
    @Override
    public final String toString() {
        return StringConcat.finish(new StringBuilder("User{identifier="), identifier, "}");
    }
}
