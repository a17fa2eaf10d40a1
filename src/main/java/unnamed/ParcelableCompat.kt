package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * The parcelable stored under [key], read through the library's BundleCompat; null when absent.
 */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    BundleCompat.getParcelable(this, key, clazz)

/**
 * The serializable stored under [key], read through the library's BundleCompat; null when absent.
 */
fun <T : java.io.Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? =
    BundleCompat.getSerializable(this, key, clazz)
