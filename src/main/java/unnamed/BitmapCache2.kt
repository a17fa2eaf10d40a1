/*
 * Defines a bitmap cache contract with get, put and trimMemory, plus the key, value and sizing
 * types it works with. Config fixes a memory share once at construction, smaller on low-RAM
 * devices. CacheKey and CacheValue compare by content, so separately built keys with the same
 * string and extras match the same entry. CacheKey can also be written to and rebuilt from a
 * Parcel. The suppression lets this file read an internal coil declaration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import coil.util.VALID_TRANSFORMATION_CONFIGS

interface BitmapCache2 {
    fun get(key: CacheKey): CacheValue?

    fun put(key: CacheKey, value: CacheValue)

    fun trimMemory(level: Int)

    class Config(context: Context) {
        val cacheSizeRatio: Double
        val useMemoryCache: Boolean
        val useDiskCache: Boolean

        // Starts at 0.2 and drops to 0.15 only when ActivityManager reports a low-RAM device. If
        // the service is missing, the !! throws, the catch swallows it, and 0.2 stays. Both cache
        // flags are always true.
        init {
            val bitmapConfigs = VALID_TRANSFORMATION_CONFIGS

            var defaultRatio = 0.2
            try {
                val am = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                defaultRatio = if (am.isLowRamDevice) {
                    0.15
                } else {
                    0.2
                }
            } catch (ex: Exception) {
                // keep the default ratio
            }
            cacheSizeRatio = defaultRatio
            useMemoryCache = true
            useDiskCache = true
        }
    }


    class CacheValue(val bitmap: Bitmap, val extras: Map<String, Any>) {
        /**
         * Equal only when both the bitmap and the extras map are equal; hashCode mixes the same
         * two fields, so equal values hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is CacheValue) {
                if (this.bitmap != other.bitmap) return false
                if (this.extras != other.extras) return false
            } else {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = bitmap.hashCode()
            result = 31 * result + extras.hashCode()
            return result
        }

        override fun toString() = "Value(bitmap=$bitmap, extras=$extras)"
    }


    class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is CacheKey) {
                if (this.key != other.key) return false
                if (this.extras != other.extras) return false
            } else {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + extras.hashCode()
            return result
        }

        override fun describeContents() = 0

        /**
         * Layout: key, entry count, then each extra as a key string followed by a value string;
         * createFromParcel must read in exactly this order. For extras {a=1} the parcel holds key,
         * 1, "a", "1".
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(key)
                writeInt(extras.size)
                for ((k, v) in extras) {
                    writeString(k)
                    writeString(v)
                }
            }
        }

        override fun toString() = "Key(key=$key, extras=$extras)"

        companion object {
            @JvmField
            @Deprecated("")
            val CREATOR = object : Parcelable.Creator<CacheKey> {
                override fun createFromParcel(source: Parcel): CacheKey {
                    with(source) {
                        val key = readString()!!
                        // The count sizes the map and bounds the loop; a null string anywhere
                        // throws via !!. LinkedHashMap keeps the written order, though map
                        // equality ignores order.
                        val len = readInt()
                        return CacheKey(
                            key,
                            LinkedHashMap<String, String>(len).apply {
                                for (i in 0 until len) {
                                    val k = readString()!!
                                    val v = readString()!!
                                    put(k, v)
                                }
                            }
                        )
                    }
                }

                override fun newArray(size: Int): Array<CacheKey?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
