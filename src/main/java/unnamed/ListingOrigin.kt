/*
 * Records which screen or flow a listing was opened from, as a closed set of cases that can travel
 * through an Android Parcel. AddChildren is the only case with data, a name and a list of strings,
 * and every other case is a stateless singleton object. Each singleton writes one placeholder int,
 * and its CREATOR reads that int, discards it and hands back the same object, so a parcel round
 * trip keeps identity. Nothing written marks which case it is, so the reader must already use the
 * matching subclass's CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a `when` over a ListingOrigin needs no else branch as long as it
 * names every case below, and adding a case makes such exhaustive `when` expressions fail to
 * compile until they handle it.
 */
sealed class ListingOrigin : Parcelable {
    /**
     * Being a data class, its equals, hashCode and toString come from name and registeredChildren,
     * so two instances with the same name and the same list contents compare equal.
     */
    data class AddChildren(
        val name: String,
        val registeredChildren: List<String>
    ) : ListingOrigin() {
        /**
         * Zero tells the framework the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0
        /**
         * The write order, name then list, is the layout createFromParcel reads back, so a new
         * field has to be written and read at the same position in both places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeStringList(registeredChildren)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddChildren> = object : Parcelable.Creator<AddChildren> {
                // Both values were written non-null, so a null here means the parcel was not
                // produced by writeToParcel above and `!!` throws NullPointerException. For
                // example, a list ["a", "b"] comes back as a new ArrayList with the same two
                // strings, so the rebuilt AddChildren equals the one that was written.
                override fun createFromParcel(parcel: Parcel): AddChildren =
                    AddChildren(parcel.readString()!!, parcel.createStringArrayList()!!)

                // Used when a Parcel reads an array of this type, and every slot starts as null.
                override fun newArray(size: Int): Array<AddChildren?> = arrayOfNulls(size)
            }
        }
    }
    /**
     * Like every object case below, it has no state to write.
     */
    object Overview : ListingOrigin() {
        override fun describeContents(): Int = 0
        /**
         * The int 1 is only a placeholder, and createFromParcel must consume it, or every read
         * that follows in the same parcel would start four bytes early.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        /**
         * Matching by type rather than by identity alone also treats any second Overview instance
         * as equal, should one ever exist outside the object declaration.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Overview
        /**
         * A fixed value keeps hashCode consistent with equals, since every Overview compares
         * equal.
         */
        override fun hashCode(): Int = -1778931845
        override fun toString(): String = "Overview"
        @JvmField val CREATOR: Parcelable.Creator<Overview> = object : Parcelable.Creator<Overview> {
            // Returning the singleton instead of building a new instance means `===` still holds
            // after a round trip.
            override fun createFromParcel(parcel: Parcel): Overview { parcel.readInt(); return Overview }
            override fun newArray(size: Int): Array<Overview?> = arrayOfNulls(size)
        }
    }
    object SignUp : ListingOrigin() {
        override fun describeContents(): Int = 0
        /**
         * The same one-int layout as Overview, and createFromParcel below reads exactly that int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        override fun equals(other: Any?): Boolean = this === other || other is SignUp
        override fun hashCode(): Int = 1973338042
        override fun toString(): String = "SignUp"
        @JvmField val CREATOR: Parcelable.Creator<SignUp> = object : Parcelable.Creator<SignUp> {
            override fun createFromParcel(parcel: Parcel): SignUp { parcel.readInt(); return SignUp }
            override fun newArray(size: Int): Array<SignUp?> = arrayOfNulls(size)
        }
    }
    /**
     * Its toString returns "Other", not the object's name, so logs or any code that compares
     * toString output see "Other".
     */
    object OriginDefault : ListingOrigin() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        override fun equals(other: Any?): Boolean = this === other || other is OriginDefault
        override fun hashCode(): Int = -216804274
        override fun toString(): String = "Other"
        @JvmField val CREATOR: Parcelable.Creator<OriginDefault> = object : Parcelable.Creator<OriginDefault> {
            // The placeholder int is read and ignored, and the existing singleton is returned.
            override fun createFromParcel(parcel: Parcel): OriginDefault { parcel.readInt(); return OriginDefault }
            override fun newArray(size: Int): Array<OriginDefault?> = arrayOfNulls(size)
        }
    }
    object Chat : ListingOrigin() {
        override fun describeContents(): Int = 0
        /**
         * The same placeholder write as the other singletons, which keeps their byte layout
         * identical.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        override fun equals(other: Any?): Boolean = this === other || other is Chat
        override fun hashCode(): Int = 2070847066
        override fun toString(): String = "Chat"
        @JvmField val CREATOR: Parcelable.Creator<Chat> = object : Parcelable.Creator<Chat> {
            override fun createFromParcel(parcel: Parcel): Chat { parcel.readInt(); return Chat }
            override fun newArray(size: Int): Array<Chat?> = arrayOfNulls(size)
        }
    }
    /** The listing offer shown on the way to a booking; like Chat, it goes on into a conversation. */
    object Booking : ListingOrigin() {
        override fun describeContents(): Int = 0
        /**
         * The write and the read below stay paired at one int, and changing one without the other
         * misaligns the parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        override fun equals(other: Any?): Boolean = this === other || other is Booking
        override fun hashCode(): Int = 1608567219
        override fun toString(): String = "Booking"
        @JvmField val CREATOR: Parcelable.Creator<Booking> = object : Parcelable.Creator<Booking> {
            override fun createFromParcel(parcel: Parcel): Booking { parcel.readInt(); return Booking }
            override fun newArray(size: Int): Array<Booking?> = arrayOfNulls(size)
        }
    }
    /** The PDF form listing (ClinicListingFormViewModel). */
    object Form : ListingOrigin() {
        override fun describeContents(): Int = 0
        /**
         * The same single-int layout as every other object case.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        override fun equals(other: Any?): Boolean = this === other || other is Form
        override fun hashCode(): Int = 1071391731
        override fun toString(): String = "Form"
        @JvmField val CREATOR: Parcelable.Creator<Form> = object : Parcelable.Creator<Form> {
            override fun createFromParcel(parcel: Parcel): Form { parcel.readInt(); return Form }
            override fun newArray(size: Int): Array<Form?> = arrayOfNulls(size)
        }
    }
    object Onboarding : ListingOrigin() {
        override fun describeContents(): Int = 0
        /**
         * The placeholder 1 carries no meaning, and the reader discards it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        override fun equals(other: Any?): Boolean = this === other || other is Onboarding
        override fun hashCode(): Int = 1524266909
        override fun toString(): String = "Onboarding"
        @JvmField val CREATOR: Parcelable.Creator<Onboarding> = object : Parcelable.Creator<Onboarding> {
            override fun createFromParcel(parcel: Parcel): Onboarding { parcel.readInt(); return Onboarding }
            override fun newArray(size: Int): Array<Onboarding?> = arrayOfNulls(size)
        }
    }
    object MyClinic : ListingOrigin() {
        override fun describeContents(): Int = 0
        /**
         * The same one-int write, consumed by createFromParcel below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        override fun equals(other: Any?): Boolean = this === other || other is MyClinic
        override fun hashCode(): Int = 713611190
        override fun toString(): String = "MyClinic"
        @JvmField val CREATOR: Parcelable.Creator<MyClinic> = object : Parcelable.Creator<MyClinic> {
            override fun createFromParcel(parcel: Parcel): MyClinic { parcel.readInt(); return MyClinic }
            override fun newArray(size: Int): Array<MyClinic?> = arrayOfNulls(size)
        }
    }
    object Category : ListingOrigin() {
        override fun describeContents(): Int = 0
        /**
         * The same one-int write as the other singletons.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        override fun equals(other: Any?): Boolean = this === other || other is Category
        override fun hashCode(): Int = 2036430592
        override fun toString(): String = "Category"
        @JvmField val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category { parcel.readInt(); return Category }
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
    object SubCategory : ListingOrigin() {
        override fun describeContents(): Int = 0
        /**
         * The same one-int write, read back and discarded below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        override fun equals(other: Any?): Boolean = this === other || other is SubCategory
        override fun hashCode(): Int = 718048796
        override fun toString(): String = "SubCategory"
        @JvmField val CREATOR: Parcelable.Creator<SubCategory> = object : Parcelable.Creator<SubCategory> {
            override fun createFromParcel(parcel: Parcel): SubCategory { parcel.readInt(); return SubCategory }
            override fun newArray(size: Int): Array<SubCategory?> = arrayOfNulls(size)
        }
    }
    object Profile : ListingOrigin() {
        override fun describeContents(): Int = 0
        /**
         * The same placeholder layout as the cases above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        override fun equals(other: Any?): Boolean = this === other || other is Profile
        override fun hashCode(): Int = -1353742489
        override fun toString(): String = "Profile"
        @JvmField val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile { parcel.readInt(); return Profile }
            override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
    }
    /** The appointments tab of the bottom navigation (NavigationMenuHandler), new screen. */
    object Appointments : ListingOrigin() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        override fun equals(other: Any?): Boolean = this === other || other is Appointments
        /**
         * The hash is derived from the toString text, so changing that string also changes the
         * hash, while every Appointments still hashes the same, as equals requires.
         */
        override fun hashCode(): Int = toString().hashCode()
        override fun toString(): String = "Appointments"
        @JvmField val CREATOR: Parcelable.Creator<Appointments> = object : Parcelable.Creator<Appointments> {
            // Reads back the placeholder int and returns the singleton, as the other cases do.
            override fun createFromParcel(parcel: Parcel): Appointments { parcel.readInt(); return Appointments }
            override fun newArray(size: Int): Array<Appointments?> = arrayOfNulls(size)
        }
    }
    /** The appointments tab of the bottom navigation (NavigationMenuHandler), older bookings screen. */
    object Bookings : ListingOrigin() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        override fun equals(other: Any?): Boolean = this === other || other is Bookings
        /**
         * Like Appointments, the hash follows the toString text "Bookings", not a fixed constant.
         */
        override fun hashCode(): Int = toString().hashCode()
        override fun toString(): String = "Bookings"
        @JvmField val CREATOR: Parcelable.Creator<Bookings> = object : Parcelable.Creator<Bookings> {
            // Consumes the one int written above and returns the singleton, keeping identity after
            // the round trip.
            override fun createFromParcel(parcel: Parcel): Bookings { parcel.readInt(); return Bookings }
            override fun newArray(size: Int): Array<Bookings?> = arrayOfNulls(size)
        }
    }
}
