/*
 * Groups static helpers in one object that also answers DeviceInfoSource with constants: a CIE
 * lightness-to-gray conversion using the sRGB and D65 values beside it, lenient Gson parsing where
 * parseJson wraps parseJsonReader and remaps its errors, a session-replay flag lookup, and
 * Fragment and Compose shortcuts.
 */
package unnamed

import android.os.Bundle
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.datadog.android.api.context.DeviceType
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import java.io.StringReader
import kotlin.math.pow

/**
 * Every DeviceInfoSource getter below returns a constant, so nothing is read from the device.
 */
object Utils : DeviceInfoSource {
    override val architecture: String
        get() = ""

    override val brand: String
        get() = ""

    override val model: String
        get() = ""

    override val deviceType: DeviceType
        get() = DeviceType.MOBILE

    override val osName: String
        get() = ""

    override val osVersion: String
        get() = ""

    override val osBuild: String
        get() = ""

    override val manufacturer: String
        get() = ""

    override val locale: String
        get() = ""

    @JvmStatic
    fun areEqual(first: Int, second: Int): Boolean {
        return first == second
    }

    @JvmStatic
    fun hasSpan(spanned: Spanned, c: Class<*>): Boolean {
        // Starting at -1 also catches a span at offset 0; the call returns the length only when no
        // span of type c begins or ends inside, so an empty Spanned gives false.
        return spanned.nextSpanTransition(-1, spanned.length, c) != spanned.length
    }

    @JvmStatic
    fun lStarToArgb(lStar: Float): Int {
        // An L* below 1 or above 99 returns a fixed ARGB value without running the conversion.
        if (lStar < 1.0f) {
            return -16777216
        }
        if (lStar > 99.0f) {
            return -1
        }
        // The values x, y and z all derive from fy, so the three normalized values match and the
        // result is a neutral gray; at L* 8, fy is about 0.2069 and its cube about 0.008856, so
        // both branch tests flip together.
        val fy = (lStar + 16.0f) / 116.0f
        val yNormalized = if (lStar > 8.0f) {
            fy * fy * fy
        } else {
            lStar / 903.2963f
        }
        val fyCubed = fy * fy * fy
        val aboveEpsilon = fyCubed > 0.008856452f
        val xNormalized = if (aboveEpsilon) {
            fyCubed
        } else {
            (fy * 116.0f - 16.0f) / 903.2963f
        }
        val zNormalized = if (!aboveEpsilon) {
            (fy * 116.0f - 16.0f) / 903.2963f
        } else {
            fyCubed
        }
        // Scaling by the D65 white puts Y on the 0..100 scale that XYZToColor receives.
        val whitePoint = d65WhitePoint
        return ColorUtils.XYZToColor((xNormalized * whitePoint[0]).toDouble(), (yNormalized * whitePoint[1]).toDouble(), (zNormalized * whitePoint[2]).toDouble())
    }

    @JvmField
    val bradfordMatrix =
        arrayOf(floatArrayOf(0.401288f, 0.650173f, -0.051461f), floatArrayOf(-0.250268f, 1.204414f, 0.045854f), floatArrayOf(-0.002079f, 0.048952f, 0.953127f))

    @JvmField
    val inverseBradfordMatrix = arrayOf(floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f), floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f), floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f))

    @JvmStatic
    fun midGrayLuminance(): Float {
        val midGrayLStar = 50.0f
        // (66/116)^3 is about 0.1842, so this returns about 18.42 on the 0..100 scale.
        return ((midGrayLStar + 16.0) / 116.0).pow(3.0).toFloat() * 100.0f
    }

    @JvmField
    val d65WhitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)

    /**
     * Rows give X, Y, Z from linear R, G, B; the middle row sums to 1, so equal channels yield a Y
     * equal to that channel.
     */
    @JvmField
    val srgbToXyzMatrix = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )

    @JvmStatic
    fun linearizeChannel(channel: Int): Float {
        val component = channel / 255.0f

        // Channel 10 gives 0.0392, which is under the threshold, so 0.0392/12.92 is about 0.00304
        // and about 0.304 is returned; channel 255 returns 100.
        val normalized = if (component <= 0.04045f) {
            component / 12.92f
        } else {
            ((component + 0.055f) / 1.055f).pow(2.4f)
        }

        return normalized * 100.0f
    }

    /**
     * Parses the next value of [json] as a [JsonElement], leniently.
     * The reader's previous leniency is restored afterwards.
     *
     * @param json [JsonReader]
     * @return The parsed element.
     * @throws JsonParseException if parsing runs out of stack or memory
     */
    @JvmStatic
    @Suppress("DEPRECATION") // JsonReader's leniency flag, kept as the caller set it
    fun parseJsonReader(json: JsonReader): JsonElement {
        // The saved leniency is put back in finally, so it is restored whether parsing succeeds or
        // throws.
        val lenient = json.isLenient
        json.isLenient = true
        return try {
            Streams.parse(json)
        } catch (e: StackOverflowError) {
            throw JsonParseException("Failed parsing JSON source: $json to Json", e)
        } catch (e: OutOfMemoryError) {
            throw JsonParseException("Failed parsing JSON source: $json to Json", e)
        } finally {
            json.isLenient = lenient
        }
    }

    /**
     * Converts JSON string to JSON tree.
     *
     * @param code the JSON String.
     * @return The parsed element.
     * @throws JsonSyntaxException if the specified json is malformed.
     */
    @JvmStatic
    fun parseJson(code: String): JsonElement {
        val reader = StringReader(code)
        try {
            val jsonReader = JsonReader(reader)

            val element = parseJsonReader(jsonReader)

            // A non-null value must be the only content of the input
            if (element !is JsonNull && jsonReader.peek() !== JsonToken.END_DOCUMENT) {
                throw JsonSyntaxException("Did not consume the entire document.")
            }

            return element
        } catch (e: MalformedJsonException) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    @JvmStatic
    fun hasReplay(datadogContext: DatadogContext, viewId: String): Boolean {
        // A missing entry at any level, a view entry that is not a map, or a has_replay that is
        // not a Boolean all give false; only a Boolean true gives true.
        val sessionReplayContext =
            datadogContext.featuresContext["session-replay"] ?: return false
        val viewReplayContext =
            sessionReplayContext[viewId] as? Map<*, *>
        val hasReplay = viewReplayContext?.get("has_replay") as? Boolean
        return hasReplay == true
    }

    @JvmStatic
    fun Fragment.setFragmentResult(requestKey: String, result: Bundle) {
        parentFragmentManager.setFragmentResult(requestKey, result)
    }

    @JvmStatic
    fun Fragment.setFragmentResultListener(requestKey: String, listener: (requestKey: String, bundle: Bundle) -> Unit) {
        // With the fragment as LifecycleOwner, results arrive only while it is at least started,
        // and the listener is cleared when it is destroyed.
        parentFragmentManager.setFragmentResultListener(requestKey, this, FragmentResultListener(listener))
    }

    @JvmStatic
    @Composable
    fun stringResource(@StringRes id: Int): String {
        // Read so the string is resolved again when the configuration changes
        LocalConfiguration.current
        return LocalContext.current.resources.getString(id)
    }

    @JvmStatic
    @Composable
    fun stringResource(id: Int, vararg formatArgs: Any): String {
        // Read so the string is resolved again when the configuration changes
        LocalConfiguration.current
        // The format arguments are spread into Resources.getString, which fills the string's
        // format specifiers.
        return LocalContext.current.resources.getString(id, *formatArgs)
    }
}
