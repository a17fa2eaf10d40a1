/*
 * Groups nullable Coil request settings, such as lifecycle, transition factory, sizing, bitmap and
 * cache choices, and gives them value equality. equals and hashCode cover the same fifteen fields
 * in the same order, so two instances built with equal settings compare equal and hash alike, and
 * they can serve as map keys.
 */
package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import coil.request.CachePolicy
import coil.size.Precision
import coil.size.Scale
import coil.size.SizeResolver
import coil.transition.Transition.Factory
import kotlinx.coroutines.CoroutineDispatcher

class ImageOptions(
    val lifecycle: Lifecycle?,
    val transformer: Factory?,
    val precision: Precision?,
    val placeholder: CoroutineDispatcher?,
    val error: CoroutineDispatcher?,
    val fallback: CoroutineDispatcher?,
    val overrides: CoroutineDispatcher?,
    val size: SizeResolver?,
    val scale: Scale?,
    val bitmapConfig: Bitmap.Config?,
    val allowHardware: Boolean?,
    val allowRgb565: Boolean?,
    val memoryCachePolicy: CachePolicy?,
    val diskCachePolicy: CachePolicy?,
    val networkCachePolicy: CachePolicy?
) {
    /**
     * Every field must match, and a null field matches only null. Precision, scale, bitmap config
     * and the three cache policies are enum types, so the reference check here gives the same
     * result as ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageOptions &&
            lifecycle == other.lifecycle &&
            transformer == other.transformer &&
            precision === other.precision &&
            placeholder == other.placeholder &&
            error == other.error &&
            fallback == other.fallback &&
            overrides == other.overrides &&
            size == other.size &&
            scale === other.scale &&
            bitmapConfig === other.bitmapConfig &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            memoryCachePolicy === other.memoryCachePolicy &&
            diskCachePolicy === other.diskCachePolicy &&
            networkCachePolicy === other.networkCachePolicy
    }

    /**
     * Each field's hash is folded in the order that equals checks the fields, with the running
     * value multiplied by 31 before each addition. A null field adds 0, so options with every
     * field null hash to 0.
     */
    override fun hashCode(): Int {
        var result = lifecycle?.hashCode() ?: 0
        result = 31 * result + (transformer?.hashCode() ?: 0)
        result = 31 * result + (precision?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + (overrides?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (scale?.hashCode() ?: 0)
        result = 31 * result + (bitmapConfig?.hashCode() ?: 0)
        result = 31 * result + (allowHardware?.hashCode() ?: 0)
        result = 31 * result + (allowRgb565?.hashCode() ?: 0)
        result = 31 * result + (memoryCachePolicy?.hashCode() ?: 0)
        result = 31 * result + (diskCachePolicy?.hashCode() ?: 0)
        result = 31 * result + (networkCachePolicy?.hashCode() ?: 0)
        return result
    }
}
