/*
 * Groups unrelated static helpers. One group converts between org.json values and plain Kotlin
 * maps and lists: unwrapJson and jsonToMap recurse into each other in one direction, and
 * toJsonValue and mapToJson do the same in the other. Others map focus directions and request
 * focus on Android views, read key events and view window bounds, pack floats and scale a color's
 * alpha, and locate a data block through a table directory in a memory-mapped buffer. The object
 * also serves as a HostResolver that resolves names through InetAddress.
 */
package unnamed

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.activity.OnBackPressedDispatcher
import java.io.IOException
import java.math.BigDecimal
import java.net.InetAddress
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import org.json.JSONArray
import org.json.JSONObject
import androidx.compose.ui.focus.FocusDirection

@SingletonMarker
object JsonViewUtils: HostResolver {
    @JvmField
    val resumeToken = SentinelValue("RESUME_TOKEN")

    @JvmStatic
    fun viewBoundsInWindow(view: View): Rect2 {
        // The array comes from ViewLocationCache rather than a new allocation, and
        // getLocationInWindow overwrites its two entries with x and y. Example: a window position
        // of (10, 20) and a size of 100x50 give left 10, top 20, right 110, bottom 70.
        val location = ViewLocationCache.location
        view.getLocationInWindow(location)
        return Rect2(
            left = location[0].toFloat(),
            top = location[1].toFloat(),
            right = location[0].toFloat() + view.width,
            bottom = location[1].toFloat() + view.height,
        )
    }

    @JvmStatic
    fun intsEqual(
        a: Int,
        b: Int
    ): Boolean {
        return a == b
    }

    @JvmStatic
    fun keyActionToType(keyEvent: KeyEvent): Int {
        // ACTION_DOWN maps to 2 and ACTION_UP to 1; any other action, such as ACTION_MULTIPLE,
        // maps to 0.
        return when (keyEvent.action) {
            android.view.KeyEvent.ACTION_DOWN -> {
                2
            }
            android.view.KeyEvent.ACTION_UP -> {
                1
            }
            else -> {
                0
            }
        }
    }

    @JvmStatic
    fun keyEventToKey(keyEvent: KeyEvent): Long {
        val keyCode = keyEvent.keyCode
        return packIntToLong(keyCode)
    }

    @JvmStatic
    fun addBackCallback(
        dispatcher: OnBackPressedDispatcher,
        owner: LifecycleOwner? = null,
        function: Function1<*, *>
    ) {
        val callback = ActionState(function, true)
        // With an owner, the dispatcher ties the callback to that lifecycle and removes it when
        // the owner is destroyed; without one, the callback stays registered until it is removed
        // explicitly.
        if (owner != null) {
            dispatcher.addCallback(owner, callback)
        }
        else dispatcher.addCallback(callback)
    }

    /**
     * The Nothing return type lets callers use this where any value is expected, for example on
     * the right of an elvis operator.
     */
    @JvmStatic
    public fun throwInvalidApplier(): kotlin.Nothing {
        throw IllegalStateException("Invalid applier".toString())
    }

    /**
     * Converts org.json values back to plain Kotlin. Objects become LinkedHashMaps through
     * jsonToMap, which calls back into this method for every value. Arrays become ArrayLists with
     * each element converted, BigDecimal becomes Double and JSONObject.NULL becomes null. Any
     * other value, such as a String or a boxed number, is returned unchanged.
     */
    @JvmStatic
    fun unwrapJson(value: Any?): Any? {
        var value = value
        when (value) {
            is JSONObject -> {
                value = jsonToMap(value)
            }

            is JSONArray -> {
                val list = ArrayList<Any?>()

                val length = value.length()
                // The length check keeps the do-while from reading index 0 of an empty array, so
                // an empty JSONArray yields an empty list.
                if (length > 0) {
                    var index = 0

                    do {
                        list.add(unwrapJson(value.get(index)))
                        index++
                    } while (index < length)
                }

                value = list
            }

            is BigDecimal -> {
                // Any precision beyond what a Double can hold is lost here.
                value = value.toDouble()
            }

            JSONObject.NULL -> {
                value = null
            }
        }

        return value
    }

    /**
     * Places val1's IEEE bits in the upper 32 bits and val2's in the lower 32. The mask is needed
     * because a negative float gives a negative Int that toLong sign-extends, which would set
     * every upper bit. Example: 1.0f and 2.0f give 0x3F80000040000000.
     */
    @JvmStatic
    fun packFloats(val1: Float, val2: Float): Long {
        return (val1.toRawBits().toLong() shl 32) or (val2.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * Compares exact runtime classes, so an instance and an instance of its subclass do not count
     * as the same.
     */
    @JvmStatic
    fun isSameClass(first: Any, second: Any): Boolean {
        return first.javaClass == second.javaClass
    }

    /**
     * Only ever lowers alpha. A factor of 1 or more, or NaN, returns l unchanged; otherwise the
     * alpha read by ColorValue.alphaOf is multiplied by f, so an alpha of 0.8 with f = 0.5 is
     * written back as 0.4.
     */
    @JvmStatic
    fun scaleBy(l: Long, f: Float): Long {
        return if (f.isNaN() || f >= 1.0f) {
            l
        } else {
            ColorValue.withAlpha(l, ColorValue.alphaOf(l) * f)
        }
    }

    @JvmStatic
    fun newFloatHolder(value: Float): ParcelableFloat {
        return ParcelableFloat(value)
    }

    /**
     * Reads the table directory at the buffer's current position to find the metadata table, then
     * scans that table's entries for a matching data tag and returns a TableMetadata that points
     * at the root stored there. It throws IOException when the directory lists more than 100
     * tables, when no metadata table exists, or when no entry matches.
     */
    @JvmStatic
    fun readTableMetadata(buffer: MappedByteBuffer): TableMetadata {
        // Working on a duplicate leaves the caller's position and byte order untouched, while the
        // content itself stays shared.
        val buffer = buffer.duplicate()
        buffer.order(ByteOrder.BIG_ENDIAN)
        // Skips the leading 4 bytes; the count that follows is an unsigned 16-bit value, hence the
        // mask.
        buffer.position(buffer.position() + 4)
        val tableCount = buffer.getShort().toInt() and 0xFFFF
        if (tableCount > 100) {
            throw IOException("Cannot read metadata.")
        }
        // Skips the 6 bytes before the first 16-byte record, which holds a tag, 4 skipped bytes,
        // an unsigned offset and 4 more skipped bytes.
        buffer.position(buffer.position() + 6)
        var tableOffset = -1L
        for (i in 0 until tableCount) {
            val tag = buffer.getInt()
            buffer.position(buffer.position() + 4)
            val offset = buffer.getInt().toLong() and 0xffffffffL
            buffer.position(buffer.position() + 4)
            // 'meta' table tag
            if (1835365473 == tag) {
                tableOffset = offset
                break
            }
        }

        if (tableOffset != -1L) {
            // Moves to the absolute offset of the table that was found; subtracting and then
            // adding the current position cancel out.
            buffer.position(tableOffset.toInt() - buffer.position() + buffer.position())
            // Skips 12 header bytes to reach the unsigned entry count. Each 12-byte entry holds an
            // identifier, a data offset and a third int that is read and discarded.
            buffer.position(buffer.position() + 12)
            val entryCount = buffer.getInt().toLong() and 0xFFFFFFFFL

            for (i in 0 until entryCount) {
                val identifier = buffer.getInt()
                val dataOffset = buffer.getInt().toLong() and 0xffffffffL
                buffer.getInt()

                // 'Emji' and 'emji' data tags
                if (1164798569 != identifier && 1701669481 != identifier) {
                    continue
                }

                // Entry data offsets are relative to the start of the table, so the table offset
                // is added.
                buffer.position(dataOffset.toInt() + tableOffset.toInt())

                val index = TableMetadata()
                // From here on the block is read little-endian, and the returned TableMetadata
                // keeps the buffer in that order. Example: if the block starts at 1000 and its
                // first int is 12, the root is at 1012; if the int at 1012 is 8, the vtable starts
                // at 1004 and its size is the short stored there.
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                val rootPosition = buffer.position() + buffer.getInt(buffer.position())
                index.buffer = buffer
                index.tablePosition = rootPosition
                index.vtableStart = rootPosition - buffer.getInt(rootPosition)
                index.vtableSize = index.buffer.getShort(index.vtableStart).toInt()
                return index
            }
        }
        throw IOException("Cannot read metadata.")
    }

    /**
     * Returns null for any value that none of the six checks accept; fromAndroidFocusDirection
     * reverses each of the six mappings.
     */
    @JvmStatic
    fun toAndroidFocusDirection(i: Int): Int? {
        return if (FocusDirection.matches(i, 5)) {
            View.FOCUS_UP
        } else if (FocusDirection.matches(i, 6)) {
            View.FOCUS_DOWN
        } else if (FocusDirection.matches(i, 3)) {
            View.FOCUS_LEFT
        } else if (FocusDirection.matches(i, 4)) {
            View.FOCUS_RIGHT
        } else if (FocusDirection.matches(i, 1)) {
            View.FOCUS_FORWARD
        } else if (FocusDirection.matches(i, 2)) {
            View.FOCUS_BACKWARD
        } else {
            null
        }
    }

    /**
     * Tries the most direct route first. Without a direction it makes a plain request, and a plain
     * View gets the directional request directly. A ViewGroup that is already focused reports
     * success without moving focus, a focusable group with no focused descendant takes focus
     * itself, and a ComposeHostView handles the request through its own requestFocus. Any other
     * group asks FocusFinder for the next descendant and falls back to the group when none is
     * found.
     */
    @JvmStatic
    fun requestFocusDirectional(
        view: View, direction: Int?, rect: Rect?
    ): Boolean {
        return if (direction == null) {
            view.requestFocus()
        } else if (view !is ViewGroup) {
            view.requestFocus(direction, rect)
        } else if (view.isFocused) {
            true
        } else if (view.isFocusable && !view.hasFocus()) {
            view.requestFocus(direction, rect)
        } else if (view is ComposeHostView) {
            view.requestFocus(direction, rect)
        } else if (rect != null) {
            // The search starts from the given rect, and the rect is passed on to the chosen view.
            val nextFocus =
                FocusFinder.getInstance().findNextFocusFromRect(view, rect, direction)
            if (nextFocus != null) {
                nextFocus.requestFocus(direction, rect)
            } else {
                view.requestFocus(direction, rect)
            }
        } else {
            // Without a rect, the search starts from the descendant that currently holds focus, or
            // from nothing when focus lies outside this group.
            val focused = if (view.hasFocus()) view.findFocus() else null
            val nextFocus = FocusFinder.getInstance().findNextFocus(view, focused, direction)
            if (nextFocus != null) {
                nextFocus.requestFocus(direction)
            } else {
                view.requestFocus(direction)
            }
        }
    }

    /**
     * Maps each Android View focus constant back to the FocusDirection value that
     * toAndroidFocusDirection turns into it. For example, 33 gives FocusDirection(5), which that
     * function maps to View.FOCUS_UP. Any other int gives null.
     */
    @JvmStatic
    fun fromAndroidFocusDirection(i: Int): FocusDirection? {
        return when(i) {
            1 -> {
                FocusDirection(2)
            }

            2 -> {
                FocusDirection(1)
            }

            17 -> {
                FocusDirection(3)
            }

            33 -> {
                FocusDirection(5)
            }

            66 -> {
                FocusDirection(4)
            }

            130 -> {
                FocusDirection(6)
            }

            else -> null
        }
    }

    // Recursively converts maps, collections and object arrays into JSON values.
    @JvmStatic
    fun toJsonValue(value: Any?): Any? {
        var value = value
        // Anything else, including null, strings, numbers and primitive arrays such as IntArray,
        // is returned unchanged.
        if (value is Map<*, *>) {
            value = mapToJson(value)
        } else if (value is Collection<*>) {
            val array = JSONArray()
            for (item in value) {
                array.put(toJsonValue(item))
            }
            value = array
        } else if (value is Array<*>) {
            val array = JSONArray()
            for (item in value) {
                array.put(toJsonValue(item))
            }
            value = array
        }
        return value
    }

    /**
     * Returns null for a null map. Values pass through toJsonValue, so nested maps, collections
     * and arrays are converted recursively. An entry whose value is null ends up absent, because
     * JSONObject.put with a null value removes the key.
     */
    @JvmStatic
    fun mapToJson(map: Map<*, *>?): JSONObject? {
        var jsonObj: JSONObject? = null // if map is null
        if (map != null) {
            jsonObj = JSONObject()
            for (entry in map.entries) {
                val key = entry.key
                val jsonKey = if (key is String) {
                    key
                } else {
                    null // skip non-strings
                }
                if (jsonKey != null) {
                    val value = entry.value
                    jsonObj.put(jsonKey, toJsonValue(value))
                }
            }
        }
        return jsonObj
    }

    /**
     * Keeps the order in which keys() yields the keys and passes every value through unwrapJson.
     * Nested objects and arrays therefore become maps and lists, and JSONObject.NULL values become
     * null entries.
     */
    @JvmStatic
    fun jsonToMap(jsonObj: JSONObject): LinkedHashMap<String, Any?> {
        val result: LinkedHashMap<String, Any?> = LinkedHashMap()
        val it = jsonObj.keys()
        while (it.hasNext()) {
            val key = it.next()
            val value = jsonObj[key]
            result[key] = unwrapJson(value)
        }
        return result
    }

    override fun config(): ResolverConfig {
        return ResolverConfig(0)
    }

    /**
     * InetAddress.getByName blocks on a DNS lookup when given a host name and throws
     * UnknownHostException when resolution fails; a literal IP address is parsed without a lookup.
     */
    fun resolveHost(host: String): InetAddress =
        InetAddress.getByName(host)
}
