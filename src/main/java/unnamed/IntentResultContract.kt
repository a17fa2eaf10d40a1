package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts the given intent as it is; its result carries nothing the callers read.
 */
class IntentResultContract : ActivityResultContract<Intent, Unit>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
