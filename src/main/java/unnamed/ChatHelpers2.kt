/*
 * Helpers that turn app models into map, image and Compose values, plus shared mutable fields and
 * fixed sentinel and empty-state constants. The helpers hold no state of their own, so each result
 * depends only on its arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import se.elnefen.carealot.internal.data.service.chat.UploadImage
import se.elnefen.clinic.models.Location
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.unit.Dp

object ChatHelpers2 {
    var cachedFlag: Boolean? = null
    var context: Context? = null
    var instance: ChatHelpers2? = null

    val COMPLETING_ALREADY = SentinelValue("COMPLETING_ALREADY")
    val COMPLETING_WAITING_CHILDREN = SentinelValue("COMPLETING_WAITING_CHILDREN")
    val COMPLETING_RETRY = SentinelValue("COMPLETING_RETRY")
    val TOO_LATE_TO_CANCEL = SentinelValue("TOO_LATE_TO_CANCEL")
    val SEALED = SentinelValue("SEALED")

    val falseState = EmptyState(false)
    val trueState = EmptyState(true)

    val lock = Any()

    /**
     * The message is formatted only when the condition is false, and then check throws
     * IllegalStateException.
     */
    fun checkState(condition: Boolean, format: String, vararg args: Any?) {
        check(condition) { String.format(format, *args) }
    }

    /**
     * Returns null when the parent data is missing or is not a RowColumnParentData.
     */
    internal fun toTypedState(measurable: IntrinsicMeasurable) = measurable.parentData as? RowColumnParentData

    /**
     * The Long is reinterpreted bit for bit as an unsigned packed color, and the width is taken as
     * dp.
     */
    fun createBorderStroke(color: Long, width: Float) = BorderStroke(Dp(width), SolidColor(Color(color.toULong())))

    /**
     * A StateBox whose state is null falls through to the box itself, and any non-box value is
     * returned unchanged.
     */
    fun unwrapResult(data: Any?) = (data as? StateBox)?.state ?: data

    fun toLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)

    fun toImageMessage(message: ImageMessageModel, image: UploadImage?): UploadingImageMessage =
        UploadingImageMessage(
            message.id,
            message.conversationId,
            message.created,
            message.createdBy,
            image,
            message.isSent,
            message.status,
            message.isRead,
        )

    fun unsupported(): Nothing = throw UnsupportedOperationException()

    /**
     * A child without row or column parent data counts as weight 0.
     */
    internal fun valueOrZero(data: RowColumnParentData?): Float = data?.weight ?: 0f

    /**
     * Creates a bitmap of the given size and config.
     */
    fun createBitmap(width: Int, height: Int, bitmapConfig: Int): ImageBitmap {
        val colorSpace = ColorSpaces.Srgb
        // Every bitmap is sRGB and has alpha, whatever the config.
        return ImageBitmap(width, height, ImageBitmapConfig(bitmapConfig), /* hasAlpha = */ true, colorSpace)
    }

    /**
     * Matches exact classes only, so subclasses of these two components return false.
     */
    fun isSpecialComponent(item: BookingItem): Boolean =
        item::class in listOf(ViewLoadingIndicator::class, ViewChoiceInput::class)
}
