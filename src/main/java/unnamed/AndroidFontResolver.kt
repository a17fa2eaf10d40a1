package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@sJ0
internal class AndroidFontResolver : vo1 {
    override fun Code(fontWeight: Cr0, fontStyle: Int): Typeface {
        return createTypeface(name = null, weight = fontWeight, fontStyle = fontStyle)
    }

    override fun V(fontFamily: uu0, fontWeight: Cr0, fontStyle: Int): Typeface {
        var appliedWeight = fontFamily.I
        // Buckets by hundreds. Weight 300 gives 3 and appends "-light". Weights 400, 600 and 700
        // keep the name. Results outside 0..10 match no branch.
        when (fontWeight.V / 100) {
            in 0..1 -> {
                appliedWeight = appliedWeight + "-thin"
            }
            in 2..3 -> {
                appliedWeight = appliedWeight + "-light"
            }
            4 -> { }
            5 -> {
                appliedWeight = appliedWeight + "-medium"
            }
            in 6..7 -> { }
            in 8..10 -> {
                appliedWeight = appliedWeight + "-black"
            }
        }
        // An empty name skips the suffixed lookup and falls through to the plain family name.
        var typeface = if (appliedWeight.isEmpty()) {
            null
        } else {
            createTypeface(
                name = appliedWeight,
                weight = fontWeight,
                fontStyle = fontStyle
            )
        }

        if (typeface != null) {
            val computedStyle = Z9.Z(fontWeight, fontStyle)
            val defaultTypeface = Typeface.create(Typeface.DEFAULT, computedStyle)
            // Typeface.create falls back to a default face for an unknown name. A match with
            // either default means the suffixed family was not found.
            if (typeface == defaultTypeface ||
                typeface == createTypeface(
                    name = null,
                    weight = fontWeight,
                    fontStyle = fontStyle
                )
            ) {
                typeface = null
            }
        }
        // The fallback uses the family name without a suffix and passes the same weight and style.
        if (typeface == null) {
            return createTypeface(name = fontFamily.I, weight = fontWeight, fontStyle = fontStyle)
        }
        return typeface
    }

    companion object {
        fun createTypeface(name: String?, weight: Cr0, fontStyle: Int): Typeface {
            val noNameProvided = name == null || name.isEmpty()
            // With no name, weight Cr0.F and a style that xr0.Code accepts against 0,
            // Typeface.DEFAULT is returned without computing a style.
            if (noNameProvided && (weight == Cr0.F) && xr0.Code(fontStyle, 0)) {
                return Typeface.DEFAULT
            }

            val computedStyle = Z9.Z(weight, fontStyle)

            // A null or empty name cannot go to Typeface.create, so only the computed style picks
            // the face.
            return if (!name.isNullOrEmpty()) {
                Typeface.create(name, computedStyle)
            } else {
                Typeface.defaultFromStyle(computedStyle)
            }
        }
    }
}

internal fun Context.loadDrawable(id: Int): Drawable? {
    return kA1.I().B(this, id)
}

/**
 * A value that is an lu0 is unwrapped through I() recursively until a ku0 is reached. type.cast
 * throws ClassCastException if that value is not a T.
 */
internal fun <T : Any> castComponent(type: Class<T>, value: Any?): T? {
    return when (value) {
        is ku0 -> type.cast(value)
        is lu0 -> castComponent(type, value.I())
        else -> error("Given component holder ${value!!::class.java} does not implement ${ku0::class.java} or ${lu0::class.java}")
    }
}

fun isEqualInt(left: Int, right: Int): Boolean {
    return left == right
}

/**
 * Upper bound is exclusive. For size 3, valid indices are 0..2.
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Upper bound is inclusive, so index == size is accepted. For size 3, index 3 passes.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Bounds are checked before order. Start 5 with end 3 and size 2 throws IndexOutOfBoundsException,
 * not IllegalArgumentException.
 */
fun checkRange(start: Int, end: Int, size: Int) {
    if (start < 0 || end > size) {
        throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
    }
    if (start > end) {
        throw IllegalArgumentException("fromIndex: $start > toIndex: $end")
    }
}

fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String): Nothing {
    throw IllegalStateException(message)
}

fun throwIllegalStateWithMessage(message: String): Nothing {
    throw IllegalStateException(message)
}

@Composable
fun currentActivity(): MainScopeHolder {
    val context = LocalContext.current
    // Unwraps ContextWrapper layers until an Activity is found. Composing outside an Activity
    // throws IllegalStateException.
    val findActivity: Activity? = run {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return@run ctx
            ctx = ctx.baseContext
        }

        null
    }
    val activity = findActivity ?: throw IllegalStateException()

    // Keyed on the activity, so the holder is fetched again only when the activity changes.
    return remember(activity) {
        Tf1.b(activity, MainScopeHolderEntryPoint::class.java).mainScopeHolder()
    }
}
