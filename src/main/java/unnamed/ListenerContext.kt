package unnamed

import android.os.Parcelable

/**
 * A profile that can be listed and picked (DoctorProfile is one); it is passed between screens as
 * a Parcelable.
 */
abstract class ListenerContext : Parcelable {
    abstract val id: String
    abstract val name: String
}
