/*
 * Parcelable address click events: confirming carries a parent id, editing also a local id.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AddressClickEvent : Parcelable {
    @Parcelize
    data class ConfirmAddress(val parentId: Int) : AddressClickEvent()

    @Parcelize
    data class EditAddress(val parentId: Int, val localId: String) : AddressClickEvent()
}
