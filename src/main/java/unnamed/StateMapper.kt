package unnamed

import android.net.Uri
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo.State as WorkState
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream

/**
 * Stored codes 0 to 5; keep in step with stateToInt so a saved value reads back as the same state.
 */
fun Int.toState(): WorkState = when (this) {
    0 -> WorkState.ENQUEUED
    1 -> WorkState.RUNNING
    2 -> WorkState.SUCCEEDED
    3 -> WorkState.FAILED
    4 -> WorkState.BLOCKED
    5 -> WorkState.CANCELLED
    else -> throw IllegalArgumentException("Could not convert $this to State")
}

fun WorkState.stateToInt(): Int = when (this) {
    WorkState.ENQUEUED -> 0
    WorkState.RUNNING -> 1
    WorkState.SUCCEEDED -> 2
    WorkState.FAILED -> 3
    WorkState.BLOCKED -> 4
    WorkState.CANCELLED -> 5
}

// Format: an int count followed by that many (UTF uri, boolean descendants flag) records.
fun ByteArray.deserializeUris(): LinkedHashSet<Constraints.ContentUriTrigger> {
    // A LinkedHashSet keeps the stored order and drops duplicate triggers.
    val uris = LinkedHashSet<Constraints.ContentUriTrigger>()
    if (isEmpty()) return uris
    try {
        ObjectInputStream(ByteArrayInputStream(this)).use { input ->
            val count = input.readInt()
            repeat(count) {
                val uriString = input.readUTF()
                val isTriggeredForDescendants = input.readBoolean()
                val uri = Uri.parse(uriString)
                uris.add(Constraints.ContentUriTrigger(uri, isTriggeredForDescendants))
            }
        }
    } catch (e: IOException) {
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
        // Code 5 is only accepted on API 30 and above; on older releases it throws like any
        // unknown code.
        5 -> if (Build.VERSION.SDK_INT >= 30) NetworkType.TEMPORARILY_UNMETERED else throw IllegalArgumentException("Could not convert $this to NetworkType")
        else -> throw IllegalArgumentException("Could not convert $this to NetworkType")
    }

fun Int.toBackoffPolicy(): BackoffPolicy =
    when (this) {
        0 -> BackoffPolicy.EXPONENTIAL
        1 -> BackoffPolicy.LINEAR
        else -> throw IllegalArgumentException("Could not convert $this to BackoffPolicy")
    }

fun Int.toOutOfQuotaPolicy(): OutOfQuotaPolicy =
    when (this) {
        0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
        else -> throw IllegalArgumentException("Could not convert $this to OutOfQuotaPolicy")
    }
