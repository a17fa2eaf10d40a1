/*
 * Records in a coroutine context which DataStoreImpl an updateData call runs on. Each guard links
 * to the guard from the enclosing call, so nested calls form a chain that checkNotNested walks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.CoroutineContext

internal class UpdateDataGuard(
    val parent: UpdateDataGuard?,
    val instance: DataStoreImpl<*>
) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = ContextKey.Key

    // Fails when an update on the same store is already running further up the context chain.
    fun checkNotNested(candidate: DataStore<*>) {
        // The comparison is by identity, so a different instance passes the check even if it holds
        // the same data.
        check(instance !== candidate) {
            "Calling updateData inside updateData on the same DataStore instance is not " +
                "supported" + "\n" + "since updates made in the parent updateData call will not be " +
                "visible to the nested" + "\n" + "updateData call. See " +
                "https://issuetracker.google.com/issues/241760537 for details."
        }
        // The recursion ends at the outermost guard, whose parent is null.
        parent?.checkNotNested(candidate)
    }

}
