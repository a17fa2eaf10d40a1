/*
 * Destinations implementing Route3, each a final nested subclass with a shared INSTANCE. Every
 * subclass bases its value semantics on type alone: equals accepts any instance of the same class,
 * hashCode returns a fixed constant, and toString returns a plain name. A separately built
 * instance therefore still equals INSTANCE and hashes the same, so these work as map keys and in
 * comparisons. The thirteen hash constants are all distinct.
 */
package unnamed;

public abstract class UiDestination implements Route3 {

    /**
     * Customer support destination, used through INSTANCE and holding no state.
     */
    public static final class CustomerSupport extends UiDestination {
        public static final CustomerSupport INSTANCE = new CustomerSupport();

        /**
         * The identity check is only a shortcut. The instanceof test alone decides, and it also
         * returns false for null.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CustomerSupport)) {
                return false;
            }
            return true;
        }

        /**
         * Any constant keeps hashCode consistent with this type-only equals.
         */
        @Override
        public int hashCode() {
            return 998129885;
        }

        /**
         * Returns the bare name, since there are no fields to include.
         */
        @Override
        public String toString() {
            return "CustomerSupport";
        }
    }

    /**
     * Stateless destination. Because FaqDetails is final, the instanceof check in equals matches
     * exactly this type and no subclass.
     */
    public static final class FaqDetails extends UiDestination {
        public static final FaqDetails INSTANCE = new FaqDetails();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FaqDetails)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1316107264;
        }

        @Override
        public String toString() {
            return "FaqDetails";
        }
    }

    /**
     * toString gives "Faq", not the class name, so logs and string matches see Faq while the type
     * is Faq2.
     */
    public static final class Faq2 extends UiDestination {
        public static final Faq2 INSTANCE = new Faq2();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Faq2)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -858981406;
        }

        @Override
        public String toString() {
            return "Faq";
        }
    }

    /**
     * Used through AddUser.INSTANCE. Equality depends only on the type, so AddUser never equals
     * EditUser or any other sibling, even though none of them hold state.
     */
    public static final class AddUser extends UiDestination {
        public static final AddUser INSTANCE = new AddUser();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AddUser)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1616431832;
        }

        @Override
        public String toString() {
            return "AddUser";
        }
    }

    /**
     * Same type-only equality. Its hash constant differs from every sibling's, so destinations
     * spread across hash buckets.
     */
    public static final class EditUser extends UiDestination {
        public static final EditUser INSTANCE = new EditUser();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EditUser)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1416947625;
        }

        @Override
        public String toString() {
            return "EditUser";
        }
    }

    /**
     * Stateless singleton whose toString matches its class name, which is true of every subclass
     * except Faq2.
     */
    public static final class RemoveAccount extends UiDestination {
        public static final RemoveAccount INSTANCE = new RemoveAccount();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RemoveAccount)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1083387605;
        }

        @Override
        public String toString() {
            return "RemoveAccount";
        }
    }

    /**
     * Equal to any Profile, including instances made apart from INSTANCE, since the default
     * no-argument constructor is public.
     */
    public static final class Profile extends UiDestination {
        public static final Profile INSTANCE = new Profile();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Profile)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1839418251;
        }

        @Override
        public String toString() {
            return "Profile";
        }
    }

    /**
     * Holds no fields, so equals, hashCode and toString all depend on the type alone.
     */
    public static final class Subcategory extends UiDestination {
        public static final Subcategory INSTANCE = new Subcategory();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Subcategory)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 912662538;
        }

        @Override
        public String toString() {
            return "Subcategory";
        }
    }

    /**
     * Its hash constant is fixed rather than derived from the name, so renaming the class leaves
     * hashing unchanged.
     */
    public static final class OnboardingLogin extends UiDestination {
        public static final OnboardingLogin INSTANCE = new OnboardingLogin();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnboardingLogin)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 665977050;
        }

        @Override
        public String toString() {
            return "OnboardingLogin";
        }
    }

    /**
     * toString returns "Overview", and equals checks nothing beyond the type.
     */
    public static final class Overview extends UiDestination {
        public static final Overview INSTANCE = new Overview();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Overview)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 344988717;
        }

        @Override
        public String toString() {
            return "Overview";
        }
    }

    /**
     * Type-only equality means equals returns false for null and for every other destination.
     */
    public static final class TermsOfUse extends UiDestination {
        public static final TermsOfUse INSTANCE = new TermsOfUse();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TermsOfUse)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1430311069;
        }

        @Override
        public String toString() {
            return "TermsOfUse";
        }
    }

    /**
     * Keeps no page data. Every WebPageShown equals every other one and hashes to the same fixed
     * constant.
     */
    public static final class WebPageShown extends UiDestination {
        public static final WebPageShown INSTANCE = new WebPageShown();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebPageShown)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1258882174;
        }

        @Override
        public String toString() {
            return "WebPageShown";
        }
    }

    /**
     * Last of the thirteen subclasses, stateless and compared by type like the rest.
     */
    public static final class RetryScreen extends UiDestination {
        public static final RetryScreen INSTANCE = new RetryScreen();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RetryScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1659234816;
        }

        @Override
        public String toString() {
            return "RetryScreen";
        }
    }
}
