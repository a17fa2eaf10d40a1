package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * The Parcelable stored under key; throws IllegalArgumentException when there is none.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableNotNull(key: String): T =
    requireNotNull(BundleCompat.getParcelable(this, key, T::class.java)) { "No $key in the bundle" }
