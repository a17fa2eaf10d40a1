/*
 * Turns a Profile into a JSON string and acts as a system clock. The serializer writes id, name
 * and email only when they are non-null, then appends every attribute whose key is not reserved,
 * converted through JsonElementConverter. The companion object holds standalone helpers that share
 * no state: date-format construction, packing an Int into a Long, building an enum descriptor, a
 * saver adapter, scroll-constraint checks and error handling for undelivered elements.
 */
package unnamed

import com.google.android.gms.tasks.Task
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import org.json.JSONException
import androidx.compose.foundation.gestures.Orientation

class JsonModelSerializer : TaskContinuation, ClockSource2, ModelSerializer {
    @Throws(JSONException::class)
    override fun serialize(target: Any): String {
        // Any target that is not a Profile fails here with a ClassCastException.
        val profile = target as Profile
        val json = JsonObjectLike()
        val id = profile.id
        if (id != null) {
            json.addString("id", id)
        }
        val name = profile.name
        if (name != null) {
            json.addString("name", name)
        }
        val email = profile.email
        if (email != null) {
            json.addString("email", email)
        }
        // Attributes are written after the fixed fields, so the fixed fields always come first in
        // the output.
        for ((key, value) in profile.attributes) {
            // Keys already written above are not repeated
            if (key !in Profile.reservedKeys) {
                json.addProperty(key, JsonElementConverter.convert(value))
            }
        }
        val string = json.asJsonObject.toString()
        return string
    }

    override fun then(result: Task): Any? {
        return null
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun getWallClockTimeUs(): Long {
        // The microsecond value is derived from milliseconds, so it only moves in steps of 1000;
        // for example, 1,500 ms gives 1,500,000 µs.
        return System.currentTimeMillis() * 1000
    }

    companion object {
        val INACTIVE_STATE = FlagState(false)
        val EMPTY_SERIALIZERS = arrayOfNulls<ElementSerializer>(0)
        /**
         * Styles 0 to 3 map from the longest pattern to the shortest, and the date and time
         * patterns are joined by one space. For example, dateStyle 2 and timeStyle 3 give "MMM d,
         * yyyy h:mm a". Time styles 0 and 1 produce the same pattern. The locale is fixed to
         * Locale.US, so month names do not follow the device locale.
         */
        public fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val patternBuilder = StringBuilder()
            val datePattern: String
            when (dateStyle) {
                0 -> {
                    datePattern = "EEEE, MMMM d, yyyy"
                }

                1 -> {
                    datePattern = "MMMM d, yyyy"
                }

                2 -> {
                    datePattern = "MMM d, yyyy"
                }

                3 -> {
                    datePattern = "M/d/yy"
                }

                else -> {
                    throw IllegalArgumentException(
                        "Unknown DateFormat style: " +
                            dateStyle,
                    )
                }
            }
            patternBuilder.append(datePattern).append(" ")
            val timePattern: String
            when (timeStyle) {
                0, 1 -> {
                    timePattern = "h:mm:ss a z"
                }

                2 -> {
                    timePattern = "h:mm:ss a"
                }

                3 -> {
                    timePattern = "h:mm a"
                }

                else -> {
                    throw IllegalArgumentException(
                        "Unknown DateFormat style: " + timeStyle,
                    )
                }
            }
            return SimpleDateFormat(
                patternBuilder.append(timePattern).toString(),
                Locale.US,
            )
        }

        /**
         * The value goes into the upper 32 bits and the lower half is always zero, because 0
         * masked by 0xFFFFFFFF stays 0. For example, 1 packs to 4294967296.
         */
        public inline fun packIntToLong(i1: Int) =
            i1.toLong() shl 32 or (0.toLong() and 0xFFFFFFFFL)

        /**
         * True as soon as any one of the three fields is non-null or the attribute map has at
         * least one entry.
         */
        public inline fun hasAnyField(profile: Profile) =
            profile.id !== null || profile.name !== null || profile.email !== null || !profile.attributes.isEmpty()

        /**
         * Values, names and annotation arrays are matched by position through the shared index. A
         * missing or null name falls back to the enum constant's own name, and a missing
         * annotation entry adds none. Each annotation is appended to the list stored at
         * descriptor.addedIndex, and that list is created with capacity 1 the first time it is
         * needed.
         */
        public fun createEnumDescriptor(
            serialName: String,
            values: Array<Enum<*>>,
            names: Array<String?>,
            entryAnnotations: Array<Array<Annotation>?>,
        ): EnumSerializer<*> {
            val descriptor = EnumSerialDescriptor(serialName, values.size)
            var index = 0
            for (enumValue in values) {
                descriptor.addElement(names.getOrNull(index) ?: enumValue.name, false)
                entryAnnotations.getOrNull(index++)?.let { annotations ->
                    for (annotation in annotations) {
                        val elementAnnotations = descriptor._annotations
                        val elemAnnotations = elementAnnotations[descriptor.addedIndex]
                            ?: ArrayList<Annotation>(1).also { list ->
                                elementAnnotations[descriptor.addedIndex] = list
                            }
                        elemAnnotations.add(annotation)
                    }
                }
            }
            // The descriptor is attached to the serializer only after every element and annotation
            // has been added.
            return EnumSerializer(serialName, values).apply {
                V = descriptor
            }
        }

        /**
         * Wraps the two-argument save function in a SaveFunctionAdapter and pairs it with the
         * restore function unchanged.
         */
        public fun listSaver(
            save: Function2<Any?, Any?, Any?>,
            restore: (Any?) -> Any?,
        ): FunctionPairAdapter {
            return FunctionPairAdapter(
                SaveFunctionAdapter(save),
                restore,
            )
        }

        /**
         * An unbounded maximum (Int.MAX_VALUE) on the scrolling axis fails the check with an
         * IllegalStateException. Vertical orientation checks the height, and any other orientation
         * checks the width.
         */
        public inline fun checkScrollConstraints(
            constraints: Long,
            orientation: Orientation,
        ) {
            if (orientation == Orientation.Vertical) {
                check(PackedConstraints.maxHeight(constraints) != Int.MAX_VALUE) { "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied" +
                    " Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container." }
            } else {
                check(PackedConstraints.maxWidth(constraints) != Int.MAX_VALUE) { "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied" +
                    " Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container." }
            }
        }

        /**
         * When the handler succeeds, the incoming exception is returned unchanged, which may be
         * null. When the handler throws and there is an existing exception whose cause is not the
         * thrown error, the error is added as suppressed and the existing exception is returned.
         * Otherwise a new HttpException2 is returned that names the element and wraps the thrown
         * error.
         */
        public fun callUndeliveredElement(
            function: (Any?) -> Unit,
            element: Any?,
            exception: HttpException2?,
        ): HttpException2? {
            try {
                function(element)
                return exception
            } catch (e: Throwable) {
                if (exception != null && exception.cause !== e) {
                    exception.addSuppressed(e)
                } else {
                    return HttpException2(StringBuilder().append("Exception in undelivered element handler for ").append(element).toString(), e)
                }
                return exception
            }
        }
    }
}
