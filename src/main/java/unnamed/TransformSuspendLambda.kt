/*
 * Runs a chain of bitmap transformations on an engine result's drawable. Each step receives the
 * previous step's output. The new result keeps the input's sampled flag, data source and cache
 * key.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.transform(
    engine: EngineInterceptor,
    input: EngineInterceptor.Result,
    options: Options,
    transformationList: List<Transformation>,
    context: EventListener,
    view: ImageRequest
): EngineInterceptor.Result {
    val source = input.drawable
    // Reuse the existing bitmap only when its config can be transformed directly
    var transient = if (source is BitmapDrawable) {
        val bitmap = source.bitmap
        // A bitmap with a null config is checked as ARGB_8888.
        val config = bitmap.config ?: Bitmap.Config.ARGB_8888
        if (ArrayUtils.contains(config, BitmapConfigs.TRANSFORMABLE_CONFIGS)) {
            bitmap
        } else {
            BitmapConverter.convert(source, options.config, options.size, options.scale, options.allowInexactSize)
        }
    } else {
        BitmapConverter.convert(source, options.config, options.size, options.scale, options.allowInexactSize)
    }
    for (transformation in transformationList) {
        transient = transformation.transform(transient, options.size)
        // The check runs after each step, so a cancelled coroutine stops between transformations.
        coroutineContext.ensureActive()
    }

    val drawable: Drawable = BitmapDrawable(view.context.resources, transient)
    val video = input.isSampled

    return EngineInterceptor.Result(drawable, video, input.dataSource, input.cacheKey)
}
