package unnamed

import android.os.Parcelable

/**
 * A chat row that can be put in a Parcel.
 */
abstract class UuidEntity : BookingItem, Parcelable
