/*
 * Describes user-facing text that becomes a String only when a Context is supplied, as a fixed
 * string, a string resource or a plural resource, each resource form with optional format
 * arguments. Variants compare by value, so two texts built from the same resource and arguments
 * are equal and hash alike. Format and Formats let a fixed resource be named once and given its
 * arguments where the text is made.
 */
package unnamed

import android.content.Context
import java.io.Serializable

sealed class UiText : Serializable {
    class PlainText(val value: String) : UiText() {
        public override fun resolve(context: Context): String = value

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlainText) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "Plain(value=$value)"

        companion object {
            @JvmField
            val EMPTY = "".toPlainText()

            fun String.toPlainText(): PlainText = PlainText(this)
        }
    }

    class ResourceText(
        val resId: Int,
        val formatArgs: List<Any>
    ) : UiText() {
        /**
         * The vararg form copies the arguments into a list, so ResourceText(5, "a") equals
         * ResourceText(5, listOf("a")).
         */
        constructor(resId: Int, vararg args: Any) : this(resId, args.toList())
        constructor(resId: Int) : this(resId, emptyList())

        public override fun resolve(context: Context): String {
            // With no arguments getString is called without formatting, so the resource text is
            // returned as stored.
            return if (formatArgs.isEmpty()) {
                context.getString(resId)
            } else {
                // Arguments first pass through UiTextArgs.resolveArgs with the same Context, then
                // are spread as the vararg of getString.
                context.getString(resId, *UiTextArgs.resolveArgs(context, formatArgs).toTypedArray())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResourceText) return false

            if (resId != other.resId) return false
            if (formatArgs != other.formatArgs) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resId.hashCode()
            // Example: ResourceText(5) hashes to 31 * 5 + 1 = 156, since an empty list's hash is
            // 1.
            result = 31 * result + formatArgs.hashCode()
            return result
        }

        override fun toString(): String = "Resource(resId=$resId, formatArgs=$formatArgs)"
    }

    class PluralResourceText(
        val resId: Int,
        val quantity: Int,
        val formatArgs: List<Any>
    ) : UiText() {
        constructor(resId: Int, quantity: Int, vararg args: Any) : this(resId, quantity, args.toList())

        /**
         * quantity only picks the plural form; any number shown in the text must also be present
         * in formatArgs.
         */
        public override fun resolve(context: Context): String {
            return if (formatArgs.isEmpty()) {
                context.resources.getQuantityString(resId, quantity)
            } else {
                context.resources.getQuantityString(
                    resId,
                    quantity,
                    *UiTextArgs.resolveArgs(context, formatArgs).toTypedArray()
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PluralResourceText) return false

            if (resId != other.resId) return false
            if (quantity != other.quantity) return false
            if (formatArgs != other.formatArgs) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resId.hashCode()
            result = 31 * result + quantity
            result = 31 * result + formatArgs.hashCode()
            return result
        }

        override fun toString(): String =
            "ResourcePlural(resId=$resId, quantity=$quantity, formatArgs=$formatArgs)"
    }

    /** Texts of a fixed resource that take their arguments where they are made. */
    object Formats {
        val hoursLeft = Format(R.string.hoursLeft)
    }

    /**
     * Holds only the resource id; each withArgs call builds a new ResourceText with the given
     * arguments.
     */
    class Format(private val resId: Int) : Serializable {
        fun withArgs(vararg args: Any): UiText = ResourceText(resId, *args)
    }

    abstract fun resolve(context: Context): String

    /**
     * Gives the same result as resolve; it only forwards to it.
     */
    fun asString(context: Context): String = resolve(context)
}
