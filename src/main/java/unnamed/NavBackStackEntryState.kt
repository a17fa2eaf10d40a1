/*
 * Snapshots a navigation back stack entry into a Parcelable and rebuilds an entry from it. The
 * entry constructor has the entry's saved-state registry write into a fresh bundle. writeToParcel
 * and the Parcel constructor use the same field order, and toNavBackStackEntry passes the stored
 * id and saved state to NavBackStackEntry.create with a destination chosen by the caller.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider

/**
 * Parcelable snapshot of a [NavBackStackEntry]: its id, destination id, arguments and saved state.
 */
@SuppressLint("BanParcelableUsage")
public class NavBackStackEntryState : Parcelable {
    public val entryId: String
    public val destinationId: Int
    public val arguments: Bundle?
    public val savedState: Bundle

    public constructor(entry: NavBackStackEntry) {
        entryId = entry.id
        destinationId = entry.destination.id
        arguments = entry.arguments
        savedState = Bundle()
        // State is captured only at construction; later changes to the entry need a new snapshot.
        entry.savedStateRegistry.performSave(savedState)
    }

    public constructor(inParcel: Parcel) {
        val readId = inParcel.readString()
        // A null id in the parcel throws here instead of producing an entry without one.
        entryId = readId!!
        destinationId = inParcel.readInt()
        // Reads must follow the write order of string, int, bundle, bundle; changing one side
        // alone misreads every later field.
        arguments = inParcel.readBundle(NavBackStackEntryState::class.java.classLoader)
        val customParcelable = inParcel.readBundle(NavBackStackEntryState::class.java.classLoader)
        savedState = customParcelable!!
    }

    public fun toNavBackStackEntry(
        context: Context,
        destination: NavDestination,
        hostLifecycleState: Lifecycle.State,
        viewModel: NavViewModelStoreProvider?
    ): NavBackStackEntry {
        // Giving the arguments the context's class loader lets custom Parcelables inside be
        // unpacked; null arguments stay null.
        val bundleWithLoader = arguments?.apply { classLoader = context.classLoader}
        // destinationId is not used here; the caller must pass the matching destination.
        return NavBackStackEntry.create(
            context,
            destination,
            bundleWithLoader,
            hostLifecycleState,
            viewModel,
            entryId,
            savedState
        )
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeInt(destinationId)
        parcel.writeBundle(arguments)
        parcel.writeBundle(savedState)
    }

    public companion object CREATOR : Parcelable.Creator<NavBackStackEntryState> {
        /**
         * Create and return an instance of the [NavBackStackEntryState] created from the
         * Parcel.
         */
        public override fun createFromParcel(inParcel: Parcel): NavBackStackEntryState {
            return NavBackStackEntryState(inParcel)
        }

        /**
         * Create and return the array of [NavBackStackEntryState] of the specified size.
         */
        public override fun newArray(size: Int): Array<NavBackStackEntryState?> {
            return arrayOfNulls(size)
        }
    }
}
