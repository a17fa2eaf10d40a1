package unnamed

import com.google.firebase.sessions.FirebaseSessionsRegistrar
import kotlin.jvm.internal.Intrinsics

internal class CrashTypeNames : wR0.Code, gH {

    override fun I(container: BA1): Any? {
        return FirebaseSessionsRegistrar.Code(container)
    }

    override fun invoke(p1: Any?) {
        (p1 as j7).javaClass
    }

    companion object {
        /**
         * Boolean.hashCode gives 1231 for true and 1237 for false. With hash 5, multiplier 31 and
         * true, the result is (5 + 1231) * 31 = 38316.
         */
        fun combineHash(hash: Int, multiplier: Int, addend: Boolean): Int {
            return (hash + addend.hashCode()) * multiplier
        }

        /**
         * Any code other than 1 to 3 throws NullPointerException, whereas getErrorCodeName returns
         * the text "null" instead.
         */
        fun getTypeName(code: Int): String {
            return when (code) {
                1 -> "ANR"
                2 -> "App Hang"
                3 -> "Exception"
                else -> throw NullPointerException()
            }
        }

        fun getErrorCodeName(it: Int): String {
            return when (it) {
                1 -> "ANR"
                2 -> "APP_HANG"
                3 -> "EXCEPTION"
                else -> "null"
            }
        }

        fun pairOf(namedArgs: String?, namedValue: String?, first: String?, second: String?): Pair<String?, String?> {
            // Throws NullPointerException when namedArgs is null, using namedValue as the reported
            // parameter name. first and second are returned unchanged.
            Intrinsics.checkNotNullParameter(namedArgs, namedValue)
            return first to second
        }

        fun fail(errorMessage: Any?, startIndex: Int, endIndex: Int, errorCallback: Int): Nothing = throw NullPointerException()

        fun formatMessage(args: Array<Any?>, argCount: Int, format: String, method: String?): String {
            // copyOf cuts the array to argCount elements or pads it with nulls. With three args
            // and argCount 2, only the first two reach the format string.
            val realArgs = args.copyOf(argCount)

            return String.format(format, *realArgs)
        }
    }
}
