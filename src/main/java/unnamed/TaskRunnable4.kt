/*
 * Runs one of five unrelated tasks chosen by type, casting target and extra to whatever that task
 * expects. A mismatched pairing therefore fails with ClassCastException only when run() executes.
 * The tasks register a back handler, report an acquired DRM session, force a highest-priority
 * upload and then release a CountDownLatch, pass a stream to a session, and index a view tree
 * while skipping unchanged trees.
 */
package unnamed

import android.database.SQLException
import android.util.Log
import android.util.Pair
import com.opentok.android.Session
import com.opentok.android.Stream
import java.util.concurrent.CountDownLatch

class TaskRunnable4(
    val target: kotlin.Any?, // object the selected task works on
    val type: Int, //0 - addObserverForBackInvoker(), 1 - onDrmSessionAcquired(), 2 - forced send, 3 - session stream callback, other - view tree indexing
    val extra: kotlin.Any? //second argument of the selected task
) : Runnable {
    override fun run() {
        val argument = this.extra
        val receiver = this.target
        when (type) {
            0 -> {
                (receiver as ObserverTask).addObserverForBackInvoker(argument as BackHandler)
            }

            1 -> {
                // extra must be an android.util.Pair holding the Int? and the Payload? that are
                // passed on to the listener.
                val pair = argument as Pair<*, *>
                (receiver as MediaSourceList.Listener).owner.eventListener
                    .onDrmSessionAcquired(pair.first as Int?, pair.second as Payload?)
            }

            2 -> {
                // Copies the transport context with the highest priority and asks the uploader to
                // upload it; any other kind of transport only produces a warning.
                val request = receiver as SendRequest
                try {
                    val transport = request.transport
                    val priority = SendPriority.HIGHEST
                    if (transport is TransportImplementation) {
                        val context = transport.transportContext.withPriority(priority)
                        TransportRuntimeHolder.getInstance().uploader.upload(context, 1)
                    } else {
                        val tag = "TRuntime." + "ForcedSender"
                        // Level 5 is Log.WARN, which matches the Log.w call below.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: SQLException) {
                    // database failures are ignored so that the latch is always released
                }
                (argument as CountDownLatch).countDown()
            }

            3 -> {
                Session.F(receiver as Session, argument as Stream)
            }

            else -> {
                val tree = receiver as String
                val indexer = argument as SensorListener
                // The whole indexing task is skipped while CrashShield reports SensorListener as
                // crashing; any throwable inside is handed to CrashShield instead of escaping
                // run().
                if (!CrashShield.isObjectCrashing(SensorListener::class.java)) {
                    try {
                        // The tree's UTF-8 bytes are hashed with MD5; when hashing yields null,
                        // the check below always sends the tree.
                        val digest = HashUtils.hashWithAlgorithm("MD5", tree.toByteArray(Charsets.UTF_8))
                        val accessToken = AuthToken.getCurrent()
                        // only send the tree when it changed since the last request
                        if (digest == null || digest != indexer.lastDigest) {
                            indexer.sendRequest(
                                SensorListener.buildIndexingRequest(tree, accessToken, AppSettings.getApplicationId()),
                                digest
                            )
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, SensorListener::class.java)
                    }
                }
            }
        }
    }
}
