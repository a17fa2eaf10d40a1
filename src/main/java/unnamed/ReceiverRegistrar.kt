/*
 * Base BroadcastReceiver that registers itself for a filter, returns any Intent registerReceiver
 * yields, and flags registration.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import java.util.concurrent.atomic.AtomicBoolean

abstract class ReceiverRegistrar : BroadcastReceiver() {

    // Set once register() has been called.
    val registered = AtomicBoolean(false)

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun register(context: Context, filter : IntentFilter) : Intent? = when {
        Build.VERSION.SDK_INT >= 33 -> context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        else -> context.registerReceiver(this, filter)
    }.apply {
        // The flag is set even when the Intent is null, since apply accepts it; a thrown exception
        // leaves it false.
        registered.set(true)
    }
}
