/*
 * Derives per-request image decoding settings and error results. createRequest resolves the bitmap
 * config, scale and RGB565 flag from the request and the requested size, using a hardware bitmap
 * policy chosen once at construction from ImageFlags and the API level. applyHardwareFallback then
 * adjusts a built config: it downgrades hardware bitmaps and disables the network cache policy
 * when hardwareState is not active. It copies the config only when something changed.
 * createErrorResult picks a placeholder or error drawable depending on the exception type.
 */
package unnamed

import coil.ImageLoader
import android.graphics.Bitmap
import android.os.Build

/** Builds request configs and error results for [ImageRequest]s. */
internal class ImageRequestHelper(
    private val imageLoader: ImageLoader,
    private val hardwareState: WeakComponentCallbacks
) {
    /**
     * A disabled flag forces hardware bitmaps off regardless of API level.
     */
    private val bitmapPool: HardwareBitmapPolicy = when {
        ImageFlags.isDisabled -> { FixedHardwareBitmapPolicy(false) }
        // API 26 and 27 get their own hardware bitmap policy.
        Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 -> {
            LimitedHardwareBitmapPolicy()
        }
        else -> { FixedHardwareBitmapPolicy(true) }
    }

    /**
     * Create the [RequestConfig] for [request] at [size].
     */
    fun createRequest(request: ImageRequest, size: Size): RequestConfig {
        val bitmapConfig = when {
            // With transformations present, any config outside ArrayUtils.allowedConfig is
            // replaced by ARGB_8888.
            request.transformations.isNotEmpty() && request.bitmapConfig !in ArrayUtils.allowedConfig
                -> Bitmap.Config.ARGB_8888
            // HARDWARE is kept only when the request and its target allow it and the policy
            // accepts this size; otherwise ARGB_8888 is used.
            request.bitmapConfig == Bitmap.Config.HARDWARE && (!canUseHardwareConfig(request, request.bitmapConfig)
                    || !bitmapPool.isEnabled(size))
                -> Bitmap.Config.ARGB_8888
            else -> request.bitmapConfig
        }
        val scale = when {
            // An undefined width or height forces FIT regardless of the scale the request asked
            // for.
            size.width == Dimension.Undefined || size.height == Dimension.Undefined -> Scale.FIT
            else -> request.scale
        }
        // RGB565 is refused when transformations run or when the resolved config is ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty()
                && bitmapConfig != Bitmap.Config.ALPHA_8
        val allowConversion = isConversionAllowed(request)
        return RequestConfig(
            context = request.context,
            bitmapConfig = bitmapConfig,
            colorSpace = request.colorSpace,
            size = size,
            scale = scale,
            allowConversion = allowConversion,
            allowRgb565 = allowRgb565,
            premultipliedAlpha = request.premultipliedAlpha,
            memoryCacheKey = request.memoryCacheKey,
            headers = request.headers,
            tags = request.tags,
            parameters = request.parameters,
            memoryCachePolicy = request.memoryCachePolicy,
            diskCachePolicy = request.diskCachePolicy,
            networkCachePolicy = request.networkCachePolicy
        )
    }

    /**
     * Falls back to [Bitmap.Config.ARGB_8888] when hardware bitmaps can't be used here and
     * disables the network cache policy when [hardwareState] doesn't allow it.
     */
    fun applyHardwareFallback(fallbackConfig: RequestConfig): RequestConfig {
        // Tracks whether either field changed, so the original config is returned unchanged when
        // neither did.
        var requestCopyCheck = false

        var bitmapConfig = fallbackConfig.bitmapConfig
        if (bitmapConfig == Bitmap.Config.HARDWARE && !bitmapPool.supportsHardware()) {
            bitmapConfig = Bitmap.Config.ARGB_8888
            requestCopyCheck = true
        }
        var networkCachePolicy = fallbackConfig.networkCachePolicy
        // hardwareState is only started and checked when the network cache policy is enabled.
        if (networkCachePolicy.isEnabled) {
            // start and the active read run under one lock on hardwareState, so no other
            // thread can interleave between them.
            val isAvailable = synchronized(hardwareState) {
                hardwareState.start()
                hardwareState.active
            }
            if (!isAvailable) {
                networkCachePolicy = CachePolicy.DISABLED
                requestCopyCheck = true
            }
        }
        return when {
            // For example, a HARDWARE config under a policy without hardware support, together
            // with an inactive hardwareState, yields a copy with ARGB_8888 and a DISABLED network
            // cache.
            requestCopyCheck -> fallbackConfig.copy(
                bitmapConfig = bitmapConfig,
                networkCachePolicy = networkCachePolicy
            )
            else -> fallbackConfig
        }
    }

    companion object {
        /**
         * Non-hardware configs always pass. HARDWARE requires allowHardware and, for a ViewTarget,
         * a view that is not both attached and lacking hardware acceleration.
         */
        fun canUseHardwareConfig(request: ImageRequest, config: Bitmap.Config): Boolean {
            return when {
                config != Bitmap.Config.HARDWARE -> true
                !request.allowHardware -> false
                else -> {
                    val target = request.target
                    // Views that are attached but not hardware accelerated can't draw hardware bitmaps.
                    !(target is ViewTarget<*> &&
                            target.view().let { it.isAttachedToWindow && !it.isHardwareAccelerated })
                }
            }
        }

        /**
         * Create a default [ErrorResult].
         */
        fun createErrorResult(request: ImageRequest, throwable: Throwable) = ErrorResult(
            drawable = when (throwable) {
                is NetworkException -> resolveDrawable(
                    request = request,
                    defined = request.placeholderDrawable,
                    definedResId = request.placeholderResId,
                    default = request.defaults.placeholder
                ) ?: resolveDrawable(
                    request = request,
                    defined = request.errorDrawable,
                    definedResId = request.errorResId,
                    default = request.defaults.error
                )
                else -> resolveDrawable(
                    request = request,
                    defined = request.errorDrawable,
                    definedResId = request.errorResId,
                    default = request.defaults.error
                )
            },
            request = request,
            throwable = throwable
        )
    }
}
