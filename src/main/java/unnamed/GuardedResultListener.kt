/*
 * Passes a result on only when the launcher's error flag is clear. The flag is then cleared after
 * every result.
 */
package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class GuardedResultListener(
    private val bankIdLauncher: BankIdLauncher,
    private val onResult: (ActivityResult) -> Unit,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (!bankIdLauncher.hasError) onResult(result)
        bankIdLauncher.hasError = false
    }
}
