/*
 * Logs HTTP messages at a given priority and drops one kind of error. The interface's default log
 * forwards to the companion, which expects the logger to be a ConfiguredHttpLogger. An ERROR for a
 * request whose URL equals the configured URL is dropped when its response code is 403. Every
 * other message reaches CommonUtils.logWithPriority.
 */
package unnamed

import android.util.Log
import java.net.MalformedURLException
import java.net.URL
import retrofit2.Call
import retrofit2.Response

interface HttpLogger {
  fun log(
    level: Int,
    message: String,
    throwable: Throwable? = null,
    call: Call<*>,
    response: Response<*>? = null,
  ) = Companion.log(this, level, message, throwable, call, response)

  companion object {
    @JvmStatic
    fun log(
      logger: HttpLogger,
      level: Int,
      message: String,
      throwable: Throwable? = null,
      call: Call<*>,
      response: Response<*>? = null,
    ) {
      // Any other HttpLogger implementation makes this cast throw ClassCastException.
      val log = logger as ConfiguredHttpLogger
      if (level == Log.ERROR) {
        val url = try {
          URL(call.request().url.toString())
        } catch (e: MalformedURLException) {
          throw RuntimeException(e)
        }
        // The comparison is on the full URL string, so a difference in query or trailing slash
        // keeps the error logged.
        if (url.toString() == log.config.url) {
          if (response != null && response.raw().code == 403) {
            return // completely ignore this error
          }
        }
      }
      CommonUtils.logWithPriority(
        level,
        throwable,
        message,
      )
    }
  }
}
