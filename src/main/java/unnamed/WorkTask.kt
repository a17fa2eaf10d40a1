/*
 * A Callable that switches on type. Type 0 returns the next alarm-manager id from a stored
 * preference, and every other type writes pending serializable keys to the metadata store.
 */
package unnamed

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Callable

class WorkTask(
    @JvmField val type: Int, @JvmField val target: Any
) : Callable<Any?> {
    override fun call(): Any? {
        val result: Any?
        when (type) {
            0 -> {
                val workerWrapper = target as IdGenerator
                val workDatabase = workerWrapper.workDatabase
                val o = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id")
                // A missing preference starts the sequence at 0.
                val i = o?.toInt() ?: 0
                // Wraps to 0 after Integer.MAX_VALUE so the increment cannot overflow. For
                // example, a stored 5 returns 5 and stores 6.
                val i2 = if (i == Integer.MAX_VALUE) 0 else i + 1
                workDatabase.preferenceDao().insertPreference(Preference("next_alarm_manager_id", i2.toLong()))
                result = i

            }
            else -> {
                val task = target as UserMetadata.SerializableKeysMap
                task.queuedSerializer.set(null)
                val keysData: Map<String, String>?
                synchronized(task) {
                    // A snapshot is taken only when the map is marked. The mark is cleared in the
                    // same locked block, so a later mark triggers another write.
                    val isMarked = task.map.isMarked
                    if (isMarked) {
                        val unenqueued = task.map.reference
                        val remainingWork = synchronized(unenqueued) {
                            // Copies the keys under the inner map's lock into an unmodifiable map,
                            // so the write below works on a fixed snapshot.
                            Collections.unmodifiableMap(HashMap(unenqueued.keys))
                        }
                        val prims = task.map
                        prims.set(prims.reference, false)
                        keysData = remainingWork
                    } else {
                        keysData = null
                    }
                }
                // The store write runs after the task lock is released, so the lock is not held
                // during the write.
                if (keysData != null) {
                    val metadata = task.owner
                    metadata.metaDataStore.writeKeyData(metadata.sessionId, keysData, task.isInternal)
                }
                result = null
            }
        }
        return result
    }
}
