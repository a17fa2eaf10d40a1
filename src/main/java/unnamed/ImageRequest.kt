/*
 * Describes one image load as a set of final options, built through a mutable Builder. The Builder
 * stores only what the caller set. build() fills each unset option from an ImageOptions defaults
 * object, derives the lifecycle, size source and scale from the target view or the context when
 * none is given, and records the caller's raw choices in a DefinedOptions. newBuilder reopens a
 * request from those recorded choices, so options the caller never set keep following the
 * defaults. equals and hashCode compare requests by all of their fields.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import java.util.Arrays

/**
 * Fields hold the resolved values used for loading. defined keeps the caller's raw, possibly null,
 * choices that they came from, and defaults holds the options used to fill the gaps.
 */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val model: Any,
    @JvmField val target: ViewWrapper?,

    // Listeners.
    @JvmField val listener: ResultCallback?,
    @JvmField val memoryCacheKey: BitmapCache2.CacheKey?,
    @JvmField val tag: String?,
    @JvmField val bitmapConfig: Bitmap.Config,
    @JvmField val colorSpace: ColorSpace?,
    @JvmField val precision: Precision,
    @JvmField val mapper: Pair<DataFetcher.Factory<*>, Class<*>>?,
    @JvmField val decoder: Decoder.Factory?,
    @JvmField val transformations: List<Transformation>,
    @JvmField val transitionFactory: TransitionFactory,
    @JvmField val headers: HeaderList,
    @JvmField val tags: RequestTags,
    @JvmField val allowConversionToBitmap: Boolean,
    @JvmField val allowHardware: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val premultipliedAlpha: Boolean,
    @JvmField val memoryCachePolicy: CacheMode,
    @JvmField val diskCachePolicy: CacheMode,
    @JvmField val networkCachePolicy: CacheMode,
    @JvmField val interceptorDispatcher: TaskDispatcher,
    @JvmField val fetcherDispatcher: TaskDispatcher,
    @JvmField val decoderDispatcher: TaskDispatcher,
    @JvmField val transformationDispatcher: TaskDispatcher,
    @JvmField val lifecycle: AppLifecycle,
    @JvmField val sizeResolver: SizeSource,
    @JvmField val scale: ScaleMode,
    @JvmField val parameters: RequestParameters,
    @JvmField val placeholderMemoryCacheKey: BitmapCache2.CacheKey?,
    @JvmField val placeholderResId: Int?,
    @JvmField val placeholderDrawable: Drawable?,
    @JvmField val errorResId: Int?,
    @JvmField val errorDrawable: Drawable?,
    @JvmField val fallbackResId: Int?,
    @JvmField val fallbackDrawable: Drawable?,
    @JvmField val defined: DefinedOptions,
    @JvmField val defaults: ImageOptions,
) {
    // Two requests are equal only when they are the same object, or when the other is an
    // ImageRequest and every constructor field compares equal with ==. Null or any other type
    // gives false.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ImageRequest) {
            if (context == other.context && model == other.model && target == other.target &&
                listener == other.listener && memoryCacheKey == other.memoryCacheKey && tag == other.tag &&
                bitmapConfig == other.bitmapConfig && colorSpace == other.colorSpace &&
                precision == other.precision && mapper == other.mapper && decoder == other.decoder &&
                transformations == other.transformations && transitionFactory == other.transitionFactory &&
                headers == other.headers && tags == other.tags &&
                allowConversionToBitmap == other.allowConversionToBitmap &&
                allowHardware == other.allowHardware && allowRgb565 == other.allowRgb565 &&
                premultipliedAlpha == other.premultipliedAlpha && memoryCachePolicy == other.memoryCachePolicy &&
                diskCachePolicy == other.diskCachePolicy && networkCachePolicy == other.networkCachePolicy &&
                interceptorDispatcher == other.interceptorDispatcher &&
                fetcherDispatcher == other.fetcherDispatcher && decoderDispatcher == other.decoderDispatcher &&
                transformationDispatcher == other.transformationDispatcher &&
                placeholderMemoryCacheKey == other.placeholderMemoryCacheKey &&
                placeholderResId == other.placeholderResId && placeholderDrawable == other.placeholderDrawable &&
                errorResId == other.errorResId && errorDrawable == other.errorDrawable &&
                fallbackResId == other.fallbackResId && fallbackDrawable == other.fallbackDrawable &&
                lifecycle == other.lifecycle && sizeResolver == other.sizeResolver && scale == other.scale &&
                parameters == other.parameters && defined == other.defined && defaults == other.defaults
            ) {
                return true
            }
        }
        return false
    }

    // Folds each field into a running value by adding its hash and multiplying by 31, in
    // constructor order, with null fields adding 0; defaults is added last without a final
    // multiply, and Int overflow wraps around. Example: if context hashes to 2 and model to 5, the
    // value is 62 after the first step and (5 + 62) * 31 = 2077 after the second.
    override fun hashCode(): Int {
        var result = context.hashCode() * 31
        result = (model.hashCode() + result) * 31
        result = (result + (target?.hashCode() ?: 0)) * 31
        result = (result + (listener?.hashCode() ?: 0)) * 31
        result = (result + (memoryCacheKey?.hashCode() ?: 0)) * 31
        result = (result + (tag?.hashCode() ?: 0)) * 31
        result = (bitmapConfig.hashCode() + result) * 31
        result = (result + (colorSpace?.hashCode() ?: 0)) * 31
        result = (precision.hashCode() + result) * 31
        result = (result + (mapper?.hashCode() ?: 0)) * 31
        result = (result + (decoder?.hashCode() ?: 0)) * 31
        // The transformation list, and below it the four boolean flags, are folded in through
        // HashMixer and BooleanHashMixer with the same multiplier 31 rather than by inline
        // arithmetic.
        result = HashMixer.mixList(transformations, result, 31)
        // Headers hash by the contents of their namesAndValues array through Arrays.hashCode, not
        // by the array's identity, so separate arrays with equal elements give the same hash.
        result = ((transitionFactory.hashCode() + result) * 31 + Arrays.hashCode(headers.namesAndValues)) * 31
        // The tag map's hash is added first; the nested calls then apply allowConversionToBitmap
        // innermost and premultipliedAlpha outermost.
        result = BooleanHashMixer.mix(
            BooleanHashMixer.mix(
                BooleanHashMixer.mix(
                    BooleanHashMixer.mix((tags.map.hashCode() + result) * 31, 31, allowConversionToBitmap),
                    31,
                    allowHardware,
                ),
                31,
                allowRgb565,
            ),
            31,
            premultipliedAlpha,
        )
        result = (memoryCachePolicy.hashCode() + result) * 31
        result = (diskCachePolicy.hashCode() + result) * 31
        result = (networkCachePolicy.hashCode() + result) * 31
        result = (interceptorDispatcher.hashCode() + result) * 31
        result = (fetcherDispatcher.hashCode() + result) * 31
        result = (decoderDispatcher.hashCode() + result) * 31
        result = (transformationDispatcher.hashCode() + result) * 31
        result = (lifecycle.hashCode() + result) * 31
        result = (sizeResolver.hashCode() + result) * 31
        result = (scale.hashCode() + result) * 31
        // Parameters contribute through their entries rather than through the RequestParameters
        // object itself.
        result = (parameters.entries.hashCode() + result) * 31
        result = (result + (placeholderMemoryCacheKey?.hashCode() ?: 0)) * 31
        result = (result + (placeholderResId?.hashCode() ?: 0)) * 31
        result = (result + (placeholderDrawable?.hashCode() ?: 0)) * 31
        result = (result + (errorResId?.hashCode() ?: 0)) * 31
        result = (result + (errorDrawable?.hashCode() ?: 0)) * 31
        result = (result + (fallbackResId?.hashCode() ?: 0)) * 31
        result = (result + (fallbackDrawable?.hashCode() ?: 0)) * 31
        result = (defined.hashCode() + result) * 31
        return defaults.hashCode() + result
    }

    companion object {
        /**
         * Reopens a request in its own context. Because the two contexts are then identical, the
         * Builder constructor carries over the lifecycle, size source and scale the request
         * already resolved.
         */
        @JvmStatic
        fun newBuilder(request: ImageRequest): Builder {
            val context = request.context
            return Builder(request, context)
        }
    }

    // Mutable counterpart of ImageRequest. An option left null means "use defaults" at build time.
    // Fields declared val keep whatever value a constructor gave them.
    class Builder {
        @JvmField val context: Context
        /**
         * Supplies every option left null when build() runs. It is also passed on to the built
         * request, so a later newBuilder falls back to the same values.
         */
        @JvmField var defaults: ImageOptions
        @JvmField var model: Any?
        @JvmField var target: ViewWrapper?
        @JvmField val listener: ResultCallback?
        @JvmField val memoryCacheKey: BitmapCache2.CacheKey?
        @JvmField val tag: String?
        @JvmField val bitmapConfig: Bitmap.Config?
        @JvmField val colorSpace: ColorSpace?
        @JvmField var precision: Precision?
        @JvmField val mapper: Pair<DataFetcher.Factory<*>, Class<*>>?
        @JvmField val decoder: Decoder.Factory?
        @JvmField var transformations: List<Transformation>
        @JvmField val transitionFactory: TransitionFactory?
        @JvmField val headersBuilder: HeaderList.Builder?
        @JvmField val tags: LinkedHashMap<*, *>?
        @JvmField val allowConversionToBitmap: Boolean
        @JvmField var allowHardware: Boolean?
        @JvmField val allowRgb565: Boolean?
        @JvmField val premultipliedAlpha: Boolean
        @JvmField var memoryCachePolicy: CacheMode?
        @JvmField var diskCachePolicy: CacheMode?
        @JvmField var networkCachePolicy: CacheMode?
        @JvmField val interceptorDispatcher: TaskDispatcher?
        @JvmField val fetcherDispatcher: TaskDispatcher?
        @JvmField val decoderDispatcher: TaskDispatcher?
        @JvmField val transformationDispatcher: TaskDispatcher?
        @JvmField val parametersBuilder: RequestParameters.Builder?
        @JvmField val placeholderMemoryCacheKey: BitmapCache2.CacheKey?
        @JvmField var placeholderResId: Int?
        @JvmField var placeholderDrawable: Drawable?
        @JvmField var errorResId: Int?
        @JvmField var errorDrawable: Drawable?
        @JvmField var fallbackResId: Int?
        @JvmField var fallbackDrawable: Drawable?
        @JvmField val lifecycle: AppLifecycle?
        @JvmField var sizeResolver: SizeSource?
        @JvmField var scale: ScaleMode?
        @JvmField var resolvedLifecycle: AppLifecycle?
        @JvmField var resolvedSizeResolver: SizeSource?
        @JvmField var resolvedScale: ScaleMode?

        constructor(context: Context) {
            // Starts empty: every nullable option is null so build() takes it from defaults,
            // transformations is an empty list, and allowConversionToBitmap and premultipliedAlpha
            // start true.
            this.context = context
            defaults = ImageDefaults.DEFAULT
            model = null
            target = null
            listener = null
            memoryCacheKey = null
            tag = null
            bitmapConfig = null
            colorSpace = null
            precision = null
            mapper = null
            decoder = null
            transformations = emptyList()
            transitionFactory = null
            headersBuilder = null
            tags = null
            allowConversionToBitmap = true
            allowHardware = null
            allowRgb565 = null
            premultipliedAlpha = true
            memoryCachePolicy = null
            diskCachePolicy = null
            networkCachePolicy = null
            interceptorDispatcher = null
            fetcherDispatcher = null
            decoderDispatcher = null
            transformationDispatcher = null
            parametersBuilder = null
            placeholderMemoryCacheKey = null
            placeholderResId = null
            placeholderDrawable = null
            errorResId = null
            errorDrawable = null
            fallbackResId = null
            fallbackDrawable = null
            lifecycle = null
            sizeResolver = null
            scale = null
            resolvedLifecycle = null
            resolvedSizeResolver = null
            resolvedScale = null
        }

        /**
         * Turns a request back into builder form. Options that build() resolves against defaults
         * are read from request.defined, the caller's raw choices, not from the resolved fields,
         * so an option never set stays null and keeps following defaults. For example, a request
         * built with precision unset reopens with precision null, not with the default precision
         * it ended up using.
         */
        constructor(request: ImageRequest, context: Context) {
            this.context = context
            defaults = request.defaults
            model = request.model
            target = request.target
            listener = request.listener
            memoryCacheKey = request.memoryCacheKey
            tag = request.tag
            val defined = request.defined
            bitmapConfig = defined.bitmapConfig
            colorSpace = request.colorSpace
            precision = defined.precision
            mapper = request.mapper
            decoder = request.decoder
            transformations = request.transformations
            transitionFactory = defined.transitionFactory
            // Headers, tags and parameters come back as a headers builder, a mutable map and a
            // parameters builder, so build() turns them back into immutable forms.
            headersBuilder = request.headers.newBuilder()
            tags = MapConversions.toMutableMap(request.tags.map)
            allowConversionToBitmap = request.allowConversionToBitmap
            allowHardware = defined.allowHardware
            allowRgb565 = defined.allowRgb565
            premultipliedAlpha = request.premultipliedAlpha
            memoryCachePolicy = defined.memoryCachePolicy
            diskCachePolicy = defined.diskCachePolicy
            networkCachePolicy = defined.networkCachePolicy
            interceptorDispatcher = defined.interceptorDispatcher
            fetcherDispatcher = defined.fetcherDispatcher
            decoderDispatcher = defined.decoderDispatcher
            transformationDispatcher = defined.transformationDispatcher
            val parameters = request.parameters
            parametersBuilder = RequestParameters.Builder(parameters)
            placeholderMemoryCacheKey = request.placeholderMemoryCacheKey
            placeholderResId = request.placeholderResId
            placeholderDrawable = request.placeholderDrawable
            errorResId = request.errorResId
            errorDrawable = request.errorDrawable
            fallbackResId = request.fallbackResId
            fallbackDrawable = request.fallbackDrawable
            lifecycle = defined.lifecycle
            sizeResolver = defined.sizeResolver
            scale = defined.scale
            // Resolved values only carry over when the context is the same.
            if (request.context === context) {
                resolvedLifecycle = request.lifecycle
                resolvedSizeResolver = request.sizeResolver
                resolvedScale = request.scale
            } else {
                resolvedLifecycle = null
                resolvedSizeResolver = null
                resolvedScale = null
            }
        }

        /**
         * Resolves each option as the explicit builder value first, then a default or a value
         * derived from the target and context. It assigns no builder field, so derived lifecycle,
         * size source and scale are not stored in the resolved fields.
         */
        fun build(): ImageRequest {
            // ImageRequest.model is non-null, so a missing model becomes NullData.INSTANCE.
            val data = model ?: NullData.INSTANCE
            val config = bitmapConfig ?: defaults.bitmapConfig
            val requestPrecision = precision ?: defaults.precision
            val transition = transitionFactory ?: defaults.transitionFactory
            val headers = headersBuilder?.build() ?: ImageUtils.EMPTY_HEADERS
            val tagMap = tags
            // A builder from the context-only constructor has no tag map, which yields
            // RequestTags.EMPTY; otherwise the map is made immutable first.
            val requestTags = if (tagMap != null) RequestTags(MapUtils.toImmutableMap(tagMap)) else RequestTags.EMPTY
            val hardware = allowHardware ?: defaults.allowHardware
            val rgb565 = allowRgb565 ?: defaults.allowRgb565
            val memoryPolicy = memoryCachePolicy ?: defaults.memoryCachePolicy
            val diskPolicy = diskCachePolicy ?: defaults.diskCachePolicy
            val networkPolicy = networkCachePolicy ?: defaults.networkCachePolicy
            val interceptor = interceptorDispatcher ?: defaults.interceptorDispatcher
            val fetcher = fetcherDispatcher ?: defaults.fetcherDispatcher
            val decoding = decoderDispatcher ?: defaults.decoderDispatcher
            val transforming = transformationDispatcher ?: defaults.transformationDispatcher

            // The order is the explicit lifecycle, then one carried over from a request with the
            // same context, then one found by walking contexts, and finally
            // GlobalLifecycle.INSTANCE.
            var requestLifecycle = lifecycle ?: resolvedLifecycle
            if (requestLifecycle == null) {
                // Walk down the context wrappers until one owns a lifecycle.
                val currentTarget = target
                // The walk starts at the target view's context when the target is a
                // ViewBackedWrapper, and at the builder's context otherwise.
                var current: Context? = if (currentTarget is ViewBackedWrapper) currentTarget.view().context else context
                var found: AppLifecycle? = null
                while (true) {
                    if (current is LifecycleHost) {
                        found = current.lifecycle
                        break
                    }
                    // A context that is neither a LifecycleHost nor a ContextWrapper, null
                    // included, ends the walk with nothing found.
                    if (current !is ContextWrapper) {
                        break
                    }
                    current = current.baseContext
                }
                requestLifecycle = found ?: GlobalLifecycle.INSTANCE
            }

            // The order is explicit, then carried over, then derived. An ImageView with scale type
            // CENTER or MATRIX loads at PixelSize.ORIGINAL, and any other view, including one that
            // is not an ImageView, goes through ViewSizeSource. A target that is not view-backed,
            // or no target at all, uses DisplaySizeSource over the builder context.
            var requestSizeResolver = sizeResolver ?: resolvedSizeResolver
            if (requestSizeResolver == null) {
                val currentTarget = target
                if (currentTarget is ViewBackedWrapper) {
                    val view = currentTarget.view()
                    val scaleType = if (view is ImageView) view.scaleType else null
                    requestSizeResolver = if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX) {
                        FixedSizeSource(PixelSize.ORIGINAL)
                    } else {
                        ViewSizeSource(view, true)
                    }
                } else {
                    requestSizeResolver = DisplaySizeSource(context)
                }
            }

            // The order is explicit, then carried over, then derived from a view. Only the
            // explicitly set sizeResolver is checked for a view here, not the one derived above;
            // the target's view is tried next.
            var requestScale = scale ?: resolvedScale
            if (requestScale == null) {
                var view: View? = (sizeResolver as? ViewBoundSizeSource)?.view()
                if (view == null) {
                    view = (target as? ViewBackedWrapper)?.view()
                }
                requestScale = if (view is ImageView) {
                    val scaleType = view.scaleType
                    // Scale types mapped to 1..4 fit inside the target; all others fill it.
                    val index = if (scaleType == null) -1 else ImageUtils.ScaleTypeMappings.byOrdinal[scaleType.ordinal]
                    // A null scale type takes index -1 and so gives FILL; when there is no view,
                    // or the view is not an ImageView, the scale is FIT.
                    if (index != 1 && index != 2 && index != 3 && index != 4) ScaleMode.FILL else ScaleMode.FIT
                } else {
                    ScaleMode.FIT
                }
            }

            val builder = parametersBuilder
            // With no parameters builder, as after the context-only constructor, the shared
            // RequestParameters.EMPTY is used.
            val parameters = if (builder != null) RequestParameters(MapUtils.toImmutableMap(builder.entries)) else RequestParameters.EMPTY

            // Records the raw builder values, null where unset, rather than the resolved ones, so
            // Builder(request, context) can tell explicit choices from fallbacks. The lifecycle,
            // size source and scale stored here are only the explicit ones, never the carried-over
            // or derived values.
            val defined = DefinedOptions(
                lifecycle,
                sizeResolver,
                scale,
                interceptorDispatcher,
                fetcherDispatcher,
                decoderDispatcher,
                transformationDispatcher,
                transitionFactory,
                precision,
                bitmapConfig,
                allowHardware,
                allowRgb565,
                memoryCachePolicy,
                diskCachePolicy,
                networkCachePolicy,
            )
            // The request receives the resolved values, while the placeholder, error and fallback
            // fields pass through as they are, null included.
            return ImageRequest(
                context,
                data,
                target,
                listener,
                memoryCacheKey,
                tag,
                config,
                colorSpace,
                requestPrecision,
                mapper,
                decoder,
                transformations,
                transition,
                headers,
                requestTags,
                allowConversionToBitmap,
                hardware,
                rgb565,
                premultipliedAlpha,
                memoryPolicy,
                diskPolicy,
                networkPolicy,
                interceptor,
                fetcher,
                decoding,
                transforming,
                requestLifecycle,
                requestSizeResolver,
                requestScale,
                parameters,
                placeholderMemoryCacheKey,
                placeholderResId,
                placeholderDrawable,
                errorResId,
                errorDrawable,
                fallbackResId,
                fallbackDrawable,
                defined,
                defaults,
            )
        }

        /**
         * Drops only the carried-over lifecycle, size source and scale, so the next build()
         * derives them again from the target or context; explicitly set values are kept.
         */
        fun clear() {
            resolvedLifecycle = null
            resolvedSizeResolver = null
            resolvedScale = null
        }
    }

    // Has no members; it is the type of the listener option.
    interface ResultCallback
}
