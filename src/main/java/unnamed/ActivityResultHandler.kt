/*
 * Wraps one of two callbacks as a one-argument function chosen by kind: kind 0 looks up the host
 * list's element at the given index and passes both to target, and any other kind handles a
 * LauncherResult.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import android.app.Activity
import androidx.fragment.app.S

class ActivityResultHandler(
    val target: Any?,
    val kind: Int,
    val host: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (p1 as Number).toInt()
                val itemModel = (host as List<*>)[index]
                return (target as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(index, itemModel)
            }
            else -> {
                return handleResult(p1 as LauncherResult, target, host)
            }
        }
    }
}

private fun handleResult(result: LauncherResult, target: Any?, host: Any?): Any {
    // An OK result is forwarded to target's receiver under RequestCodes.requestCode; any other
    // result code calls finish on host.
    if (result.resultCode == Activity.RESULT_OK) {
        val receiver = (target as ResultHost).resultReceiver()
        RequestCodes.instance
        ResultRouting.prepare()
        receiver.onActivityResult(RequestCodes.requestCode, result.resultCode, result.data)
    } else {
        (host as S).finish()
    }
    return Unit
}
