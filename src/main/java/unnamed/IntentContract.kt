/*
 * Abstract contract that turns an input into an Intent for a ComponentActivity and turns a result
 * code plus optional Intent into an output. getSynchronousResult returns null unless overridden,
 * and SynchronousResult wraps a Serializable value.
 */
package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import java.io.Serializable

internal abstract class IntentContract<I, O> {
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SynchronousResult<*>? = null

    class SynchronousResult<O : Serializable>(value: O) {
        val  value = value
    }
}
