/*
 * Keeps the current Identity2 under a fair read-write lock; setIdentity replaces it and, only when
 * the new value differs by equals from the prior one, calls each listener from a copied set on the
 * caller's thread.
 */
package unnamed

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class IdentityStore {

  private val rwLock = ReentrantReadWriteLock(true)

  private var identity = Identity2()

  private val listenersLock = Any()

  private val listeners = mutableSetOf<(Identity2) -> Unit>()

  fun setIdentity(identity: Identity2) {

    val priorIdentity = rwLock.read { this.identity }

    rwLock.write { this.identity = identity }

    if (identity != priorIdentity) {

      // Copy under the lock so listeners run without holding it
      val listenersCopy: Set<(Identity2) -> Unit> = synchronized(listenersLock) {
        listeners.toSet()
      }

      listenersCopy.forEach { it(identity) }
    }
  }


}
