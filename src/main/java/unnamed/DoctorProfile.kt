/*
 * Parcelable data class holding a doctor's profile, with hand-written equality, hashing, string
 * form and parceling; the CREATOR companion rebuilds an instance by reading the fields back in the
 * order writeToParcel writes them.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class DoctorProfile
(
	override val id: String,
	override val name: String,
	val personalNumber: String? = null,
	val phone: String? = null,
	val email: String? = null,
	val type: ProfileType,
	val shouldList: Boolean = false,
	val isSelected: Boolean = false,
) : ListenerContext()
{
	override fun describeContents(): Int
	{
		return 0
	}

	// Compares every constructor property, so profiles differing only in isSelected are unequal;
	// hashCode mixes the same properties with factor 31, counting null strings as 0.
	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is DoctorProfile) return false
		if (id != other.id) return false
		if (name != other.name) return false
		if (personalNumber != other.personalNumber) return false
		if (phone != other.phone) return false
		if (email != other.email) return false
		if (type != other.type) return false
		if (shouldList != other.shouldList) return false
		if (isSelected != other.isSelected) return false

		return true
	}

	override fun hashCode(): Int
	{
		var result = id.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + (personalNumber?.hashCode() ?: 0)
		result = 31 * result + (phone?.hashCode() ?: 0)
		result = 31 * result + (email?.hashCode() ?: 0)
		result = 31 * result + type.hashCode()
		result = 31 * result + shouldList.hashCode()
		result = 31 * result + isSelected.hashCode()
		return result
	}

	override fun toString(): String
	{
		return "DoktorProfileUI(id=$id, name=$name, personalNumber=$personalNumber, phone=$phone, email=$email, type=$type, shouldList=$shouldList, isSelected=$isSelected)"
	}

	// The field order must match createFromParcel exactly; type is written as its enum name and
	// the two booleans as 1 or 0.
	override fun writeToParcel(parcel: Parcel, flags: Int)
	{
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeString(personalNumber)
		parcel.writeString(phone)
		parcel.writeString(email)
		parcel.writeString(type.name)
		parcel.writeInt(if (shouldList) 1 else 0)
		parcel.writeInt(if (isSelected) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<DoctorProfile>
	{
		/**
		 * readString()!! throws for a null id, name or type, and valueOf throws
		 * IllegalArgumentException when the stored name matches no ProfileType constant.
		 */
		override fun createFromParcel(parcel: Parcel): DoctorProfile
		{
			return DoctorProfile(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				ProfileType.valueOf(parcel.readString()!!),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
			)
		}

		override fun newArray(size: Int): Array<DoctorProfile?>
		{
			return arrayOfNulls(size)
		}
	}
}
