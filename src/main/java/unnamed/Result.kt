/*
 * Holds in its single value field either a success value directly or a Failure wrapping a
 * Throwable. Equality and hash code follow the wrapped value, so two failures match when their
 * exceptions are equal, and a null success hashes to 0. toString prints Failure(...) or
 * Success(...), and exceptionOf returns a Failure's exception and null for anything else.
 */
package unnamed

import java.io.Serializable

@InlineValue
class Result<out T>(@JvmField val value: Any?) : Serializable {
    override fun equals(obj: Any?): Boolean {
        return if (obj is Result<*>) {
            value == obj.value
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        val obj = value
        return if (obj != null) obj.hashCode() else 0
    }

    override fun toString(): String {
        val obj = value
        return if (obj is Failure) obj.toString() else "Success($obj)"
    }

    class Failure(@JvmField val exception: Throwable) : Serializable {

        override fun equals(obj: Any?): Boolean {
            if (obj is Failure && exception == obj.exception) {
                return true
            }
            return false
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }

        override fun toString(): String {
            return "Failure($exception)"
        }
    }

    companion object {
        @JvmStatic
        fun exceptionOf(result: Any?): Throwable? {
            return if (result is Failure) {
                result.exception
            } else null
        }
    }
}
