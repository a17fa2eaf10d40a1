/*
 * Keeps a navigation back stack and a set of entries in transition, each published as a read-only
 * StateFlow over a private MutableStateFlow. push and popUpToEntry replace the whole list inside
 * the lock, so collectors see a new list value each time. pop first adds the popped entry and the
 * entry it will reveal to the transition set, then truncates the stack. markTransitionComplete
 * later removes an entry from that set, and subclasses supply createEntry.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

abstract class BackStackController {
    /**
     * Fair lock: waiting threads acquire it in the order they arrived.
     */
    val lock = ReentrantLock(true)

    private val _backStackEntries: MutableStateFlow<List<NavBackStackEntry>> = MutableStateFlow(emptyList())
    private val _transitionsInProgress = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())

    val backStackFlow: StateFlow<List<NavBackStackEntry>> = _backStackEntries.asStateFlow()
    val transitionsInProgressFlow: StateFlow<Set<NavBackStackEntry>> = _transitionsInProgress.asStateFlow()

    var transitioning = false

    abstract fun createEntry(destination: NavDestination, args: Bundle?): NavBackStackEntry

    open fun push(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            _backStackEntries.value = _backStackEntries.value + backStackEntry
        }
    }

    open fun popUpToEntry(popUpTo: NavBackStackEntry, saveState: Boolean) {
        lock.withLock {
            // Keeps the entries before the first one equal to popUpTo and drops that entry and all
            // above it; for [A, B, C] and B the result is [A], and if popUpTo is absent the list
            // is unchanged.
            _backStackEntries.value = buildList {
                for (item in _backStackEntries.value) {
                    if (item == popUpTo) break
                    add(item)
                }
            }
        }
    }

    open fun markTransitionInProgress(entry: NavBackStackEntry) {
        _transitionsInProgress.value = _transitionsInProgress.value + entry
    }

    open fun pop(popUpTo: NavBackStackEntry, saveState: Boolean) {
        // Already in transition and no longer on the back stack: nothing left to pop
        if (_transitionsInProgress.value.any { it === popUpTo } && backStackFlow.value.none { it === popUpTo }) {
            return
        }
        _transitionsInProgress.value = _transitionsInProgress.value + popUpTo
        // The topmost entry below popUpTo, which becomes visible once popUpTo is popped
        val entryMarkedForPop = backStackFlow.value.lastOrNull {
            it != popUpTo &&
                backStackFlow.value.lastIndexOf(it) < backStackFlow.value.lastIndexOf(popUpTo)
        }
        if (entryMarkedForPop != null) {
            _transitionsInProgress.value = _transitionsInProgress.value + entryMarkedForPop
        }
        popUpToEntry(popUpTo, saveState)
    }

    open fun markTransitionComplete(entry: NavBackStackEntry) {
        _transitionsInProgress.value = _transitionsInProgress.value - entry
    }
}
