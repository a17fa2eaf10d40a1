/*
 * Writes and reads the metadata attached to RUM events as small JSON objects. Each subtype
 * supplies a type string, which the base toJson writes under "type". Subtypes then add their own
 * fields on top of the object that super returns. fromJson reads "type" first: for "view" it
 * rebuilds a RumViewMeta from "viewId" and "documentVersion", and for any other type it logs and
 * returns null.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import com.google.gson.JsonParseException

sealed class RumEventMeta {
    open fun toJson(): JsonObjectLike {
        return JsonObjectLike().apply {
            addString(KEY_TYPE, type)
        }
    }

    class RumViewMeta(
        val viewId: String,
        val documentVersion: Long,
    ) : RumEventMeta() {
        override val type: String = TYPE_VIEW

        override fun toJson(): JsonObjectLike {
            return super.toJson().apply {
                addString(KEY_VIEW_ID, viewId)
                // addNumber takes the value before the key, unlike addString.
                addNumber(documentVersion, KEY_DOCUMENT_VERSION)
            }
        }

        /**
         * Equality uses only viewId and documentVersion, so two metas with the same pair compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RumViewMeta) return false

            if (viewId != other.viewId) return false
            if (documentVersion != other.documentVersion) return false

            return true
        }

        override fun hashCode(): Int {
            var result = viewId.hashCode()
            // For example, viewId hash h and a documentVersion hash d combine to 31*h + d.
            result = 31 * result + documentVersion.hashCode()
            return result
        }

        override fun toString(): String {
            return "View(viewId=$viewId, documentVersion=$documentVersion)"
        }
    }

    /**
     * The base toJson reads this, so every subtype must provide it. RumViewMeta does so with a
     * property initializer.
     */
    abstract val type: String

    companion object {
        /**
         * Returns null after logging when the type is unknown. Missing or wrongly typed fields
         * raise JsonParseException wrapping the cause. Callers must handle both outcomes.
         */
        fun fromJson(jsonString: String, internalLogger: InternalLogger): RumViewMeta? {
            return try {
                // asJsonObject throws IllegalStateException when the root is not an object; that
                // exception is rewrapped below.
                val json = Utils.parseJson(jsonString).asJsonObject
                // A missing "type" key makes get return null, so asString raises
                // NullPointerException, which is also rewrapped below.
                when (val type = json.get(KEY_TYPE).asString) {
                    TYPE_VIEW -> {
                        val viewId = json.get(KEY_VIEW_ID).asString
                        // A non-numeric string here raises NumberFormatException.
                        val documentVersion = json.get(KEY_DOCUMENT_VERSION).asLong
                        RumViewMeta(viewId, documentVersion)
                    }

                    else -> {
                        // An unknown type is reported to the user-facing log target instead of
                        // being thrown.
                        internalLogger.log(
                            InternalLogger.Level.ERROR,
                            InternalLogger.Target.USER,
                            UnknownRumMetaTypeMessage(type)
                        )
                        null
                    }
                }
            } catch (e: NullPointerException) {
                // All four catch blocks rethrow the same JsonParseException with the original as
                // its cause, so callers see one exception type for malformed input.
                throw JsonParseException(
                    "Unable to parse json into RUM event meta",
                    e
                )
            } catch (e: ClassCastException) {
                throw JsonParseException(
                    "Unable to parse json into RUM event meta",
                    e
                )
            } catch (e: IllegalStateException) {
                throw JsonParseException(
                    "Unable to parse json into RUM event meta",
                    e
                )
            } catch (e: NumberFormatException) {
                throw JsonParseException(
                    "Unable to parse json into RUM event meta",
                    e
                )
            }
        }

        /**
         * toJson and fromJson share these keys, so changing one stops stored metadata from being
         * read back.
         */
        private const val KEY_TYPE = "type"
        private const val KEY_VIEW_ID = "viewId"
        private const val KEY_DOCUMENT_VERSION = "documentVersion"
        private const val TYPE_VIEW = "view"
    }
}
