/*
 * Defines fixed navigation targets. Each target is a final nested subclass of the abstract
 * Destination, which implements Route3, and none of them has fields. Each subclass has one shared
 * INSTANCE, and its equals, hashCode and toString depend only on its type. As a result, any two
 * objects of the same subclass compare equal, hash alike and print the same text. Code that
 * compares with equals, or uses these values as map or set keys, treats every object of one
 * subclass as the same destination.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Declares no members, so it adds nothing to Route3 beyond being the common supertype of the
 * nested classes below.
 */
public abstract class Destination implements Route3 {
    /**
     * AddChildren has no fields, so its type alone identifies the destination and every object of
     * it behaves identically.
     */
    public static final class AddChildren extends Destination {
        @NotNull
        public static final AddChildren INSTANCE = new AddChildren();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // instanceof yields false for null, so equals(null) returns false without a separate
            // check; because the class is final, passing here means the exact type.
            if (!(object instanceof AddChildren)) {
                return false;
            }
            // Nothing is left to compare: new AddChildren().equals(AddChildren.INSTANCE) fails the
            // reference test above but reaches this line and returns true.
            return true;
        }

        /**
         * A fixed constant keeps hashCode consistent with equals, since all equal objects must
         * share one hash.
         */
        @Override
        public final int hashCode() {
            return -1886763592;
        }

        @Override
        @NotNull
        public final String toString() {
            return "AddChildren";
        }
    }

    /**
     * Repeats the AddChildren pattern, with its own type in the instanceof test and its own hash
     * constant.
     */
    public static final class AddVaccination extends Destination {
        /**
         * No constructor is declared, so the implicit public one still allows further objects;
         * they equal this one under equals, though a reference comparison with INSTANCE would tell
         * them apart.
         */
        @NotNull
        public static final AddVaccination INSTANCE = new AddVaccination();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // AddVaccination.INSTANCE.equals(AddChildren.INSTANCE) ends here with false, because
            // the two are unrelated final classes.
            if (!(object instanceof AddVaccination)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 735115244;
        }

        @Override
        @NotNull
        public final String toString() {
            return "AddVaccination";
        }
    }

    /**
     * Stateless destination; its equality, hash and text all come from the type alone.
     */
    public static final class AutomatedListing extends Destination {
        @NotNull
        public static final AutomatedListing INSTANCE = new AutomatedListing();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof AutomatedListing)) {
                return false;
            }
            return true;
        }

        /**
         * Distinct constants per subclass are not needed by equals, which already separates types,
         * but they keep different destinations apart in hashed collections.
         */
        @Override
        public final int hashCode() {
            return 2116114876;
        }

        /**
         * The text is the bare type name with no field values, since there are none to show.
         */
        @Override
        @NotNull
        public final String toString() {
            return "AutomatedListing";
        }
    }

    /**
     * Has no fields, so two BookingList objects can differ only by reference, which equals
     * ignores.
     */
    public static final class BookingList extends Destination {
        @NotNull
        public static final BookingList INSTANCE = new BookingList();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // If this test named Destination instead, every destination would equal BookingList
            // while their hash constants differ, breaking the equals/hashCode contract.
            if (!(object instanceof BookingList)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 2060686479;
        }

        @Override
        @NotNull
        public final String toString() {
            return "BookingList";
        }
    }

    /**
     * Stateless destination with one shared INSTANCE.
     */
    public static final class Categories extends Destination {
        @NotNull
        public static final Categories INSTANCE = new Categories();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // The class is final, so this instanceof test can never admit a derived type with
            // different behaviour.
            if (!(object instanceof Categories)) {
                return false;
            }
            return true;
        }

        /**
         * HashMap and HashSet use this value for bucketing; changing it is harmless as long as
         * equal objects still return the same number.
         */
        @Override
        public final int hashCode() {
            return 2044832548;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Categories";
        }
    }

    /**
     * Unequal to Categories: each equals tests its own exact type, so the shared word in the names
     * has no effect.
     */
    public static final class ChildVaccineCategories extends Destination {
        @NotNull
        public static final ChildVaccineCategories INSTANCE = new ChildVaccineCategories();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ChildVaccineCategories)) {
                return false;
            }
            return true;
        }

        /**
         * No two subclasses in this file return the same hashCode, so a set holding all of them
         * has no equal hash values among them.
         */
        @Override
        public final int hashCode() {
            return 1001887485;
        }

        @Override
        @NotNull
        public final String toString() {
            return "ChildVaccineCategories";
        }
    }

    /**
     * Like its siblings, overrides all three Object methods, so its behaviour does not depend on
     * reference identity.
     */
    public static final class ClinicFormListing extends Destination {
        @NotNull
        public static final ClinicFormListing INSTANCE = new ClinicFormListing();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // An object of any other subclass fails here; for example, ListingForm.INSTANCE gives
            // false.
            if (!(object instanceof ClinicFormListing)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -895126256;
        }

        /**
         * Every toString text in this file is distinct, so the string alone can tell destinations
         * apart in logs.
         */
        @Override
        @NotNull
        public final String toString() {
            return "ClinicFormListing";
        }
    }

    /**
     * Shares a subject with AddVaccination in its name, but it is a different type and therefore
     * never equal to it.
     */
    public static final class EditVaccination extends Destination {
        @NotNull
        public static final EditVaccination INSTANCE = new EditVaccination();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof EditVaccination)) {
                return false;
            }
            return true;
        }

        /**
         * Negative constants are as valid as positive ones; hashCode only has to agree with
         * equals.
         */
        @Override
        public final int hashCode() {
            return -1810393645;
        }

        @Override
        @NotNull
        public final String toString() {
            return "EditVaccination";
        }
    }

    /**
     * Stateless destination with one shared INSTANCE.
     */
    public static final class Enlist extends Destination {
        @NotNull
        public static final Enlist INSTANCE = new Enlist();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Enlist)) {
                return false;
            }
            // Reached for any non-null Enlist argument, including a freshly constructed one.
            return true;
        }

        @Override
        public final int hashCode() {
            return -1073714737;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Enlist";
        }
    }

    /**
     * Unequal to ExerciseVideoCategory2 despite the similar name, since each equals checks its own
     * exact type.
     */
    public static final class ExerciseVideoCategories extends Destination {
        @NotNull
        public static final ExerciseVideoCategories INSTANCE = new ExerciseVideoCategories();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ExerciseVideoCategories)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1586818039;
        }

        /**
         * Prints the plural form; the sibling below prints the singular, so the two texts differ
         * only in their endings.
         */
        @Override
        @NotNull
        public final String toString() {
            return "ExerciseVideoCategories";
        }
    }

    /**
     * A stateless destination whose class name ends in 2 while its text does not.
     */
    public static final class ExerciseVideoCategory2 extends Destination {
        @NotNull
        public static final ExerciseVideoCategory2 INSTANCE = new ExerciseVideoCategory2();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Matching is by type, not by text: an ExerciseVideoCategories object fails here even
            // though the names overlap.
            if (!(object instanceof ExerciseVideoCategory2)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1348067943;
        }

        /**
         * The text omits the 2 from the class name, so code that maps toString back to a class
         * name has to treat this type specially.
         */
        @Override
        @NotNull
        public final String toString() {
            return "ExerciseVideoCategory";
        }
    }

    /**
     * Stateless destination with one shared INSTANCE.
     */
    public static final class IkbtProgram extends Destination {
        @NotNull
        public static final IkbtProgram INSTANCE = new IkbtProgram();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof IkbtProgram)) {
                return false;
            }
            return true;
        }

        /**
         * The value is fixed in code rather than derived from the name at runtime, so renaming the
         * class leaves it unchanged.
         */
        @Override
        public final int hashCode() {
            return -1204527384;
        }

        @Override
        @NotNull
        public final String toString() {
            return "IkbtProgram";
        }
    }

    /**
     * One of several listing-related destinations that stay mutually unequal, because each
     * compares only its own type.
     */
    public static final class ListeningListing extends Destination {
        @NotNull
        public static final ListeningListing INSTANCE = new ListeningListing();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Null and objects of every other type end the comparison here with false.
            if (!(object instanceof ListeningListing)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 12695633;
        }

        @Override
        @NotNull
        public final String toString() {
            return "ListeningListing";
        }
    }

    /**
     * Stateless destination; its INSTANCE is the value callers normally pass around.
     */
    public static final class ListingClinicInformation extends Destination {
        @NotNull
        public static final ListingClinicInformation INSTANCE = new ListingClinicInformation();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // ListingForm.INSTANCE fails this test even though both names start with Listing.
            if (!(object instanceof ListingClinicInformation)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1526285304;
        }

        @Override
        @NotNull
        public final String toString() {
            return "ListingClinicInformation";
        }
    }

    /**
     * Stateless destination with one shared INSTANCE.
     */
    public static final class ListingForm extends Destination {
        @NotNull
        public static final ListingForm INSTANCE = new ListingForm();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ListingForm)) {
                return false;
            }
            return true;
        }

        /**
         * Any int satisfies the contract here; only equality of values between equal objects
         * matters.
         */
        @Override
        public final int hashCode() {
            return -1979476640;
        }

        @Override
        @NotNull
        public final String toString() {
            return "ListingForm";
        }
    }

    /**
     * Stateless destination, unequal to ProfileClinic and ListingClinicInformation because the
     * types differ.
     */
    public static final class MyClinic extends Destination {
        @NotNull
        public static final MyClinic INSTANCE = new MyClinic();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof MyClinic)) {
                return false;
            }
            return true;
        }

        /**
         * Being constant, the hash never changes over an object's life, so these values stay
         * findable as keys in hashed collections.
         */
        @Override
        public final int hashCode() {
            return 11150524;
        }

        @Override
        @NotNull
        public final String toString() {
            return "MyClinic";
        }
    }

    /**
     * Stateless destination with one shared INSTANCE.
     */
    public static final class MyHealth extends Destination {
        @NotNull
        public static final MyHealth INSTANCE = new MyHealth();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // MyHealth.INSTANCE.equals(PremiumHealth.INSTANCE) returns false here, because they
            // are separate final classes.
            if (!(object instanceof MyHealth)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 147591728;
        }

        @Override
        @NotNull
        public final String toString() {
            return "MyHealth";
        }
    }

    /**
     * Stateless destination; it carries no data, so it has nothing to pass to whatever handles it.
     */
    public static final class NewSignUp extends Destination {
        @NotNull
        public static final NewSignUp INSTANCE = new NewSignUp();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof NewSignUp)) {
                return false;
            }
            // Any two NewSignUp objects are equal, so each one works as a key that finds entries
            // stored under INSTANCE.
            return true;
        }

        @Override
        public final int hashCode() {
            return 526329072;
        }

        @Override
        @NotNull
        public final String toString() {
            return "NewSignUp";
        }
    }

    /**
     * Stateless destination with one shared INSTANCE.
     */
    public static final class PatientVaccinations extends Destination {
        @NotNull
        public static final PatientVaccinations INSTANCE = new PatientVaccinations();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PatientVaccinations)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -368884117;
        }

        /**
         * Prints PatientVaccinations, which is distinct from the Vaccinations text produced by
         * Vaccinations2.
         */
        @Override
        @NotNull
        public final String toString() {
            return "PatientVaccinations";
        }
    }

    /**
     * Stateless destination, separate from PremiumHealthProfile.
     */
    public static final class PremiumHealth extends Destination {
        @NotNull
        public static final PremiumHealth INSTANCE = new PremiumHealth();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PremiumHealth)) {
                return false;
            }
            // Reached only by a PremiumHealth object; a PremiumHealthProfile object fails the test
            // above, since neither class extends the other.
            return true;
        }

        @Override
        public final int hashCode() {
            return 1537047947;
        }

        @Override
        @NotNull
        public final String toString() {
            return "PremiumHealth";
        }
    }

    /**
     * Stateless destination with one shared INSTANCE.
     */
    public static final class PremiumHealthProfile extends Destination {
        @NotNull
        public static final PremiumHealthProfile INSTANCE = new PremiumHealthProfile();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PremiumHealthProfile)) {
                return false;
            }
            return true;
        }

        /**
         * Unrelated to PremiumHealth's constant; nothing in hashCode links the two types.
         */
        @Override
        public final int hashCode() {
            return 1958109598;
        }

        @Override
        @NotNull
        public final String toString() {
            return "PremiumHealthProfile";
        }
    }

    /**
     * Stateless destination with one shared INSTANCE.
     */
    public static final class Prescriptions extends Destination {
        @NotNull
        public static final Prescriptions INSTANCE = new Prescriptions();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Exact-type matching: any Destination other than a Prescriptions object returns false
            // here.
            if (!(object instanceof Prescriptions)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -711459439;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Prescriptions";
        }
    }

    /**
     * Stateless destination; equality ignores reference identity.
     */
    public static final class ProfileClinic extends Destination {
        @NotNull
        public static final ProfileClinic INSTANCE = new ProfileClinic();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ProfileClinic)) {
                return false;
            }
            return true;
        }

        /**
         * Equal objects share this single value, which satisfies the hashCode contract without any
         * per-object computation.
         */
        @Override
        public final int hashCode() {
            return 676070889;
        }

        @Override
        @NotNull
        public final String toString() {
            return "ProfileClinic";
        }
    }

    /**
     * Stateless destination with one shared INSTANCE.
     */
    public static final class SelectProfileToList extends Destination {
        @NotNull
        public static final SelectProfileToList INSTANCE = new SelectProfileToList();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof SelectProfileToList)) {
                return false;
            }
            // No fields remain to compare, so equality is decided by the type test alone.
            return true;
        }

        @Override
        public final int hashCode() {
            return -30275298;
        }

        @Override
        @NotNull
        public final String toString() {
            return "SelectProfileToList";
        }
    }

    /**
     * Stateless destination, distinct from AutomatedListing and ListingForm by type.
     */
    public static final class StartListing extends Destination {
        @NotNull
        public static final StartListing INSTANCE = new StartListing();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof StartListing)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1919581898;
        }

        /**
         * The text matches the class name exactly, unlike the two subclasses whose names end in 2.
         */
        @Override
        @NotNull
        public final String toString() {
            return "StartListing";
        }
    }

    /**
     * Stateless destination with one shared INSTANCE.
     */
    public static final class TakeCareDetail extends Destination {
        @NotNull
        public static final TakeCareDetail INSTANCE = new TakeCareDetail();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Null fails here too, because instanceof is false for null.
            if (!(object instanceof TakeCareDetail)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1157702577;
        }

        @Override
        @NotNull
        public final String toString() {
            return "TakeCareDetail";
        }
    }

    /**
     * Stateless destination with one shared INSTANCE.
     */
    public static final class TooYoung extends Destination {
        @NotNull
        public static final TooYoung INSTANCE = new TooYoung();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof TooYoung)) {
                return false;
            }
            return true;
        }

        /**
         * Like every other hash constant in this file, it is fixed and does not depend on runtime
         * state.
         */
        @Override
        public final int hashCode() {
            return 283140140;
        }

        @Override
        @NotNull
        public final String toString() {
            return "TooYoung";
        }
    }

    /**
     * One of three UrgentCare destinations, each a separate type that is never equal to the
     * others.
     */
    public static final class UrgentCareDetail extends Destination {
        @NotNull
        public static final UrgentCareDetail INSTANCE = new UrgentCareDetail();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // UrgentCareEdit.INSTANCE.equals(UrgentCareDetail.INSTANCE) fails here and returns
            // false.
            if (!(object instanceof UrgentCareDetail)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -520028181;
        }

        @Override
        @NotNull
        public final String toString() {
            return "UrgentCareDetail";
        }
    }

    /**
     * Stateless destination with one shared INSTANCE.
     */
    public static final class UrgentCareEdit extends Destination {
        @NotNull
        public static final UrgentCareEdit INSTANCE = new UrgentCareEdit();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof UrgentCareEdit)) {
                return false;
            }
            return true;
        }

        /**
         * Its constant 1353675812 is close to UrgentCareList's 1353889464 but not equal; hashing
         * only depends on whether the values are equal.
         */
        @Override
        public final int hashCode() {
            return 1353675812;
        }

        @Override
        @NotNull
        public final String toString() {
            return "UrgentCareEdit";
        }
    }

    /**
     * Stateless destination; it completes the UrgentCare group.
     */
    public static final class UrgentCareList extends Destination {
        @NotNull
        public static final UrgentCareList INSTANCE = new UrgentCareList();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof UrgentCareList)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1353889464;
        }

        @Override
        @NotNull
        public final String toString() {
            // Prints its own class name, so it stays distinguishable from UrgentCareEdit and
            // UrgentCareDetail in text.
            return "UrgentCareList";
        }
    }

    /**
     * A stateless destination whose class name ends in 2 while its text does not.
     */
    public static final class Vaccinations2 extends Destination {
        @NotNull
        public static final Vaccinations2 INSTANCE = new Vaccinations2();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Vaccinations2)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 929031638;
        }

        /**
         * Drops the 2 to print Vaccinations, which still differs from every other text in this
         * file.
         */
        @Override
        @NotNull
        public final String toString() {
            return "Vaccinations";
        }
    }

    /**
     * Stateless destination with one shared INSTANCE; a new destination would copy this shape,
     * with its own type in instanceof and its own constant.
     */
    public static final class Vaccines extends Destination {
        @NotNull
        public static final Vaccines INSTANCE = new Vaccines();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Vaccinations2 objects fail this test despite the similar name, so the two never
            // compare equal.
            if (!(object instanceof Vaccines)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -400856474;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Vaccines";
        }
    }
}
