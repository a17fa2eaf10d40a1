/*
 * Persists an app-locale string as a one-element XML file in the app's private storage and reads
 * it back, and also holds unrelated helpers for modules, layout, distances, modifiers and values.
 * persistLocales and readLocales both hold sLocalesLock, so a write and a read of the record file
 * never interleave inside this object. A value equal to EMPTY_LOCALE_LIST deletes the file instead
 * of being written. Reading an empty value also deletes the file. Read and write failures are
 * logged and swallowed. readLocales then returns what it has, and persistLocales stops.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.util.Log
import android.util.Xml
import androidx.compose.runtime.Stable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.Closeable
import java.io.DataInput
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentSkipListMap
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import androidx.compose.ui.Modifier

@Stable
object AppLocalesStorage : ValueReader, ValueProvider5<Any> {
    private const val APPLICATION_LOCALES_RECORD_FILE =
        "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
    private const val LOCALES = "locales"
    private const val APPLICATION_LOCALES = "application_locales"
    private const val EMPTY_LOCALE_LIST = ""
    /**
     * Shared monitor for persistLocales and readLocales; the check for an empty value and the file
     * operation happen under the same lock.
     */
    private val sLocalesLock: Any = Object()
    private const val TAG = "AppLocalesStorageHelper"

    fun sameValue(value: Int, other: Int): Boolean {
        return value == other
    }

    // Adds every node and, recursively, all of its children to the result set.
    @OptIn(KoinInternalApi::class)
    fun collectNodes(nodes: List<Module>, result: LinkedHashSet<Module>) {
        // The result is in depth-first preorder: a module comes before the modules it includes,
        // and a module reached twice keeps its first position because the set ignores re-adds.
        for (node in nodes) {
            result.add(node)
            collectNodes(node.includedModules, result)
        }
    }

    fun placeAtOrigin(placer: Placeable.PlacementScope, item: Placeable) {
        // The offset (0, 0) is relative to the parent layout within this placement scope.
        with(placer) { item.place(0, 0) }
    }

    /**
     * Only IOException from close() is swallowed; any other exception still propagates to the
     * caller.
     */
    fun closeResourceQuietly(resource: Closeable?) {
        if (resource != null) {
            try {
                resource.close()
            } catch (ignored: IOException) {
            }
        }
    }

    /**
     * Writes a document of the form <locales application_locales="..."/>; an empty value removes
     * the record file instead.
     */
    fun persistLocales(context: Context, locale: String) {
        synchronized(sLocalesLock) {
            if (EMPTY_LOCALE_LIST == locale) {
                context.deleteFile(APPLICATION_LOCALES_RECORD_FILE)
                return
            }
            val outputStream: FileOutputStream
            try {
                // MODE_PRIVATE replaces any previous contents of the record file.
                outputStream =
                    context.openFileOutput(APPLICATION_LOCALES_RECORD_FILE, Context.MODE_PRIVATE)
            } catch (e: FileNotFoundException) {
                // Return silently, if unable to open the file. Not proceeding with storing the locales.
                Log.w(
                    TAG,
                    "Storing App Locales : FileNotFoundException: Cannot open file " +
                            APPLICATION_LOCALES_RECORD_FILE + " for writing "
                )
                return
            }
            val parser = Xml.newSerializer()
            try {
                parser.setOutput(outputStream, null)
                parser.startDocument("UTF-8", true)
                parser.startTag( /* namespace= */null, LOCALES)
                parser.attribute( /* namespace= */null, APPLICATION_LOCALES, locale)
                parser.endTag( /* namespace= */null, LOCALES)
                parser.endDocument()
            } catch (e: Exception) {
                Log.w(
                    TAG,
                    "Storing App Locales : Failed to persist app-locales in storage ",
                    e
                )
            } finally {
                // Runs on success and on failure, so the stream is released either way.
                closeQuietly(outputStream)
            }
        }
    }

    // True when the node holds a value and either its parent holds none or the node is marked independent.
    fun hasIndependentValue(node: ScopeNode): Boolean {
        // For example, a root node with a value returns true, because its parentNode() is null.
        if (node.boundValue != null) {
            val parent = node.parentNode()
            if (parent?.boundValue == null || node.config.isIndependent) {
                return true
            }
        }
        return false
    }

    fun hasMatchingTime(entry: TimedEntry): Boolean {
        val time: ZonedDateTime? = entry.time
        // A null time short-circuits to false without calling isInFuture.
        return time != null && isInFuture(time)
    }

    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        // Euclidean distance computed in double precision; for example, (0, 0) to (3, 4) gives
        // 5.0.
        return Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
    }

    /**
     * Returns the application_locales attribute of the first locales element. It returns
     * EMPTY_LOCALE_LIST when the file does not exist. If parsing fails before that element is
     * reached, the value stays empty.
     */
    fun readLocales(context: Context): String {
        synchronized(sLocalesLock) {
            var locales: String = EMPTY_LOCALE_LIST
            var inputStream: FileInputStream
            try {
                inputStream =
                    context.openFileInput(APPLICATION_LOCALES_RECORD_FILE)
            } catch (e: FileNotFoundException) {
                return locales
            }
            try {
                val parser = Xml.newPullParser()
                parser.setInput(inputStream, "UTF-8")
                // outerDepth is taken before the first next(), so the depth test only ends the
                // loop at an end tag back at that outer level.
                var outerDepth = parser.depth
                var type: Int
                while (parser.next().also { type = it } != XmlPullParser.END_DOCUMENT
                    && (type != XmlPullParser.END_TAG || parser.depth > outerDepth)
                ) {
                    // Only start tags reach the name check; end tags and text are skipped.
                    if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT) {
                        continue
                    }
                    val tagName = parser.name
                    if (tagName == LOCALES) {
                        locales = parser.getAttributeValue( /* namespace= */null, APPLICATION_LOCALES)
                        // Stops at the first matching element; any later locales elements are
                        // ignored.
                        break
                    }
                }
            } catch (e: XmlPullParserException) {
                Log.w(
                    TAG, "Reading app Locales : Unable to parse through file :" +
                            APPLICATION_LOCALES_RECORD_FILE
                )
            } catch (e: IOException) {
                Log.w(
                    TAG, "Reading app Locales : Unable to parse through file :" +
                            APPLICATION_LOCALES_RECORD_FILE
                )
            } finally {
                closeQuietly(inputStream)
            }

            // Delete the APPLICATION_LOCALES_RECORD_FILE if lang tag list is empty.
            if (locales.isEmpty()) {
                context.deleteFile(APPLICATION_LOCALES_RECORD_FILE)
            }
            return locales
        }
    }

    /**
     * Without debug inspector info, this returns the bare Modifier. Otherwise it attaches a
     * SourceElement wrapping source as inspector data.
     */
    fun buildModifier(source: ModifierSource): Modifier {
        val base = Modifier
        if (!isDebugInspectorInfoEnabled) {
            return base
        }
        val element = SourceElement(source)
        return base.inspectable(NoInspectorInfo) { element }
    }

    fun querySanitizer(uri: Uri): UrlQuerySanitizer {
        // The sanitizer parses the URI's full string form, including its query.
        return UrlQuerySanitizer(uri.toString())
    }

    override fun read(input: Any?): Any? {
        // The input must be a DataInput; any other type throws ClassCastException.
        return (input as DataInput).readShort()
    }

    override fun provideValue(): Any {
        // Each call returns a new, empty, sorted concurrent map; keys put into it must be mutually
        // comparable.
        return ConcurrentSkipListMap<Any, Any>()
    }

    @JvmStatic
    fun closeQuietly(thingToClose: Closeable?) {
        if (thingToClose != null) {
            try {
                thingToClose.close()
            } catch (ignored: IOException) {
            }
        }
    }
}
