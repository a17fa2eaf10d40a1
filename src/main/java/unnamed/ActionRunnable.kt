/*
 * Runs one of three deferred actions chosen by type, casting target and argument to what that
 * branch needs. Type 0 sends an action to a fragment's view model, type 1 delivers a queued
 * entry's id and payload to its queue, and any other type posts a delayed task on the main thread.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.profileinstaller.ProfileInstallerInitializer
import java.util.Random
import kotlin.math.max

class ActionRunnable(
    val target: Any,
    val type: Int,
    val argument: Any
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // A mismatch between type and the runtime classes of target or argument throws
                // ClassCastException here or on the next cast.
                val action = argument as AutomatedListingViewModel.Action
                (target as BankIdLoginFragment).viewModel.handleAction(action)
            }

            1 -> {
                val entry = target as CallbackQueue.Entry
                (argument as CallbackQueue).deliver(entry.id, entry.payload)
            }

            else -> {
                val context = argument as Context
                val handler: Handler = Build.VERSION.SDK_INT.let { version ->
                    if (version >= Build.VERSION_CODES.P) {
                        // From API 28 an asynchronous handler is used, so its messages are not
                        // held back by synchronization barriers on the main looper.
                        Handler.createAsync(Looper.getMainLooper())
                    } else {
                        Handler(Looper.getMainLooper())
                    }
                }
                // The delay is nextInt(1000) + 5000, so it falls between 5000 and 5999 ms.
                handler.postDelayed(
                    DispatchRunnable16(3, context),
                    (Random().nextInt(max(1000, 1)) + 5000).toLong()
                )
            }
        }
    }
}
