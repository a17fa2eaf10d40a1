/*
 * Marker type for user actions. UserPressedGetListed is a stateless singleton: all of its
 * instances compare equal and share one fixed hash code.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface UserIntent {
    
    public static final class UserPressedGetListed implements UserIntent {
        @NotNull
        public static final UserPressedGetListed INSTANCE = new UserPressedGetListed();
        
        @Override
        @NotNull
        public final String toString() {
            return "UserPressedGetListed";
        }
        
        /**
         * True for the same object or for any UserPressedGetListed instance, so a separately
         * constructed one still equals INSTANCE.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean isSameType;
            if (this != obj) {
                if (obj instanceof UserIntent.UserPressedGetListed) {
                    isSameType = true;
                } else {
                    isSameType = false;
                }
                if (!isSameType) {
                    return false;
                }
            }
            return true;
        }
        
        @Override
        public final int hashCode() {
            return 1792403631;
        }
    }
}
