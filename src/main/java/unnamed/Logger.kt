package unnamed

import timber.log.Timber

/**
 * The app's log calls. Everything goes to Timber, so the trees planted at start decide where a
 * line ends up. Error-like calls log at ERROR, warnings at WARN, plain log and debug lines at
 * DEBUG, info at INFO.
 */
object Logger {
    fun log(message: String) {
        Timber.d(message)
    }

    fun log(t: Throwable, message: String) {
        Timber.e(t, message)
    }

    /**
     * A line that already has its priority (one of android.util.Log's levels).
     */
    fun log(priority: Int, message: String, t: Throwable?) {
        Timber.log(priority, t, message)
    }

    fun debug(message: String) {
        Timber.d(message)
    }

    fun d(message: String) {
        Timber.d(message)
    }

    fun info(message: String) {
        Timber.i(message)
    }

    fun info(t: Throwable, reason: String) {
        Timber.i(t, reason)
    }

    fun logInfo(message: String) {
        Timber.i(message)
    }

    fun warn(message: String) {
        Timber.w(message)
    }

    fun w(message: String) {
        Timber.w(message)
    }

    fun w(t: Throwable, message: String) {
        Timber.w(t, message)
    }

    fun warning(t: Throwable, message: String) {
        Timber.w(t, message)
    }

    fun logWarning(t: Throwable, message: String) {
        Timber.w(t, message)
    }

    fun error(message: String) {
        Timber.e(message)
    }

    fun error(t: Throwable, message: String) {
        Timber.e(t, message)
    }

    fun error(t: Throwable) {
        Timber.e(t)
    }

    fun error(errorReason: String, t: Throwable?) {
        Timber.e(t, errorReason)
    }

    /**
     * The message is a format string for args.
     */
    fun error(message: String, vararg args: Any?) {
        Timber.e(message, *args)
    }

    fun e(t: Throwable) {
        Timber.e(t)
    }

    fun e(t: Throwable, message: String) {
        Timber.e(t, message)
    }

    fun e(message: String) {
        Timber.e(message)
    }

    fun e(message: String, t: Throwable?) {
        Timber.e(t, message)
    }

    fun exception(t: Throwable, message: String) {
        Timber.e(t, message)
    }

    fun logError(t: Throwable, message: String) {
        Timber.e(t, message)
    }

    fun logErrorWithMessage(message: String, t: Throwable) {
        Timber.e(t, message)
    }

    fun logException(t: Throwable) {
        Timber.e(t)
    }

    fun logErrorMessage(message: String) {
        Timber.e(message)
    }

    fun logDebug(message: String) {
        Timber.d(message)
    }

    fun logThrowable(error: Throwable) {
        Timber.e(error)
    }

    fun message(error: Any?, message: String) {
        Timber.e("$message $error")
    }
}
