/*
 * Converts between WorkManager types and integer codes, and reads content-URI triggers from bytes.
 * toState and stateToInt are exact inverses over the codes 0 to 5. The other conversions go from
 * code to type only. Each unknown code throws IllegalArgumentException.
 */
package unnamed

import android.net.Uri
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo.State
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream

/**
 * For example, 3 gives FAILED, and stateToInt turns FAILED back into 3.
 */
fun Int.toState(): State = when (this) {
    0 -> State.ENQUEUED
    1 -> State.RUNNING
    2 -> State.SUCCEEDED
    3 -> State.FAILED
    4 -> State.BLOCKED
    5 -> State.CANCELLED
    else -> throw IllegalArgumentException("Could not convert $this to State")
}

fun State.stateToInt(): Int = when (this) {
    State.ENQUEUED -> 0
    State.RUNNING -> 1
    State.SUCCEEDED -> 2
    State.FAILED -> 3
    State.BLOCKED -> 4
    State.CANCELLED -> 5
}

// Format: an int count followed by that many (UTF uri, boolean descendants flag) records.
fun ByteArray.deserializeUris(): LinkedHashSet<Constraints.ContentUriTrigger> {
    val uris = LinkedHashSet<Constraints.ContentUriTrigger>()
    // Returns early for empty input, because the ObjectInputStream constructor reads a stream
    // header and would throw on zero bytes.
    if (isEmpty()) return uris
    try {
        ObjectInputStream(ByteArrayInputStream(this)).use { input ->
            val count = input.readInt()
            // A zero or negative count reads no records. LinkedHashSet keeps the triggers in the
            // order they were read.
            repeat(count) {
                val uriString = input.readUTF()
                val isTriggeredForDescendants = input.readBoolean()
                val uri = Uri.parse(uriString)
                uris.add(Constraints.ContentUriTrigger(uri, isTriggeredForDescendants))
            }
        }
    } catch (e: IOException) {
        // After any read failure the triggers read so far are still returned, so truncated bytes
        // give a partial set instead of an exception.
        e.printStackTrace()
    }
    return uris
}

fun Int.toNetworkType(): NetworkType =
    when (this) {
        0 -> NetworkType.NOT_REQUIRED
        1 -> NetworkType.CONNECTED
        2 -> NetworkType.UNMETERED
        3 -> NetworkType.NOT_ROAMING
        4 -> NetworkType.METERED
        // Code 5 maps to TEMPORARILY_UNMETERED only on API 30 and above. Below that it fails like
        // any unknown code.
        5 -> if (Build.VERSION.SDK_INT >= 30) NetworkType.TEMPORARILY_UNMETERED else throw IllegalArgumentException("Could not convert $this to NetworkType")
        else -> throw IllegalArgumentException("Could not convert $this to NetworkType")
    }

fun Int.toBackoffPolicy(): BackoffPolicy =
    when (this) {
        // Only 0 and 1 are valid codes here.
        0 -> BackoffPolicy.EXPONENTIAL
        1 -> BackoffPolicy.LINEAR
        else -> throw IllegalArgumentException("Could not convert $this to BackoffPolicy")
    }

fun Int.toOutOfQuotaPolicy(): OutOfQuotaPolicy =
    when (this) {
        // Code 0 keeps the request as non-expedited work, while 1 drops it.
        0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
        else -> throw IllegalArgumentException("Could not convert $this to OutOfQuotaPolicy")
    }
