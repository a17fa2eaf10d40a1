/*
 * Gathers small helpers: loading a drawable through AppCompat's resource manager, unwrapping Hilt
 * component holders, bounds checks and throw helpers that end in exceptions, and a composable that
 * finds the hosting Activity and gets its MainScopeHolder. The bounds checks differ only in
 * whether the upper limit is inclusive and whether a start and end pair is checked.
 * rememberMainScopeHolder depends on MainScopeHolderEntryPoint being installed in the
 * ActivityComponent, so it works only where the composition's context wraps an Activity.
 */
@file:JvmName("AndroidFontResolver")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.appcompat.widget.ResourceManagerInternal
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Asks the ResourceManagerInternal singleton for the drawable with this context, and passes its
 * nullable result back unchanged.
 */
internal fun Context.loadDrawable(id: Int): Drawable? {
    return ResourceManagerInternal.get().getDrawable(this, id)
}

/**
 * A value that is a GeneratedComponentManager is unwrapped through generatedComponent() recursively
 * until a GeneratedComponent is reached. type.cast
 * throws ClassCastException if that value is not a T.
 */
internal fun <T : Any> castComponent(type: Class<T>, value: Any?): T? {
    // Any value that is neither kind of holder reaches the error branch, which throws
    // IllegalStateException naming the value's class.
    return when (value) {
        is GeneratedComponent -> type.cast(value)
        is GeneratedComponentManager<*> -> castComponent(type, value.generatedComponent())
        else -> error("Given component holder ${value!!::class.java} does not implement ${GeneratedComponent::class.java} or ${GeneratedComponentManager::class.java}")
    }
}

fun isEqualInt(left: Int, right: Int): Boolean {
    return left == right
}

/**
 * Valid indexes run from 0 to size - 1: with size 3, index 2 passes and index 3 throws.
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Unlike checkIndex, index may equal size, as an insertion point: with size 3, index 3 passes and
 * 4 throws.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * The range is half-open, so start == end passes as an empty range. Bounds are checked first:
 * start -1 throws IndexOutOfBoundsException even when start > end, while start 2, end 1 with size
 * 5 throws IllegalArgumentException.
 */
fun checkRange(start: Int, end: Int, size: Int) {
    if (start < 0 || end > size) {
        throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
    }
    if (start > end) {
        throw IllegalArgumentException("fromIndex: $start > toIndex: $end")
    }
}

/**
 * The Nothing return type lets callers use this in expression position, for example after an elvis
 * operator.
 */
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
fun rememberMainScopeHolder(): MainScopeHolder {
    val context = LocalContext.current
    // Follows baseContext through the ContextWrapper chain until it reaches an Activity. It yields
    // null once it reaches a context that is not a wrapper.
    val findActivity: Activity? = run {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return@run ctx
            ctx = ctx.baseContext
        }

        null
    }
    // Throws an IllegalStateException with no message when no Activity wraps the composition's
    // context.
    val activity = findActivity ?: throw IllegalStateException()

    // Keyed on the activity, so the entry point lookup runs once per activity and runs again only
    // if the activity changes.
    return remember(activity) {
        EntryPoints.get(activity, MainScopeHolderEntryPoint::class.java).mainScopeHolder()
    }
}

/** Hands composables the activity's MainScopeHolder. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface MainScopeHolderEntryPoint {
    fun mainScopeHolder(): MainScopeHolder
}
