/*
 * Records the locking as active on create or start of a ready BankIdFragment, but only if no
 * active recording exists yet.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

class OwnerLockHandler(
    val locking: Locking,
) : LifecycleCallbacks {
    override fun onCreate(owner: LifecycleOwner) {
        if (owner is BankIdFragment && !locking.hasRecordedActive() && owner.isReady) {
            locking.recordActive()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (owner is BankIdFragment && owner.isReady && !locking.hasRecordedActive()) locking.recordActive()
    }
}
