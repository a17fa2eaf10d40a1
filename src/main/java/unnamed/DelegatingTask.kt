/*
 * Merges a nested task into its delegate when applied, folding its modified objects, invalid ids,
 * previous ids and pinned handles into the delegate under TaskSupport.lock. The delegate hears
 * onNestedActivated on construction and onNestedDeactivated once, on whichever of dispose or a
 * successful apply comes first.
 */
package unnamed

internal class DelegatingTask(
    priority: Int,
    invalid: IdSet,
    firstObserver: ((Any) -> Unit)?,
    secondObserver: ((Any) -> Unit)?,
    val delegate: Task
) : Task(priority, invalid, firstObserver, secondObserver) {

    /**
     * Guards the single onNestedDeactivated call that dispose and apply share.
     */
    var completed = false

    init {
        this.delegate.onNestedActivated()
    }

    override fun dispose() {
        if (disposed) return
        super.dispose()
        if (!completed) {
            completed = true
            delegate.onNestedDeactivated()
        }
    }

    override fun apply(): ApplyResult {
        // A delegate that is already applied or disposed cannot take the merge, so failure is
        // reported before the lock is taken.
        if (delegate.applied || delegate.disposed) return ApplyResult.Failure(this)
        val delegateContext = modified
        val recoveryPosition = id
        // Merges are computed outside the lock, and only when this task has modified something.
        val merges = if (delegateContext != null) TaskSupport.optimisticMerges(delegate, this, delegate.invalidIds()) else null

        synchronized(TaskSupport.lock) {
            TaskSupport.validateOpen(this)
            if (delegateContext == null || delegateContext.size == 0) {
                closeLocked()
            } else {
                val result = applyLocked(delegate.currentId(), merges, delegate.invalidIds())
                // A failed apply returns here without setting applied or notifying the delegate.
                if (result != ApplyResult.Success) return result

                // If the delegate has no modified set yet, it takes this task's set as its own and
                // this task drops its reference.
                delegate.modifiedObjects()?.addAll(delegateContext) ?: run {
                    delegate.updateModifiedObjects(delegateContext)
                    modified = null
                }
            }

            // Moves the delegate forward when its current id is still behind this task's id.
            if (delegate.currentId() < recoveryPosition) delegate.advance()

            delegate.updateInvalidIds(delegate.invalidIds().clear(recoveryPosition).andNot(previousIds))
            delegate.recordPreviousId(recoveryPosition)

            // Hand the pinning handle over to the delegate
            val currentPosition = pinningHandle
            // Clearing the field before the transfer leaves this task holding no handle; a
            // negative value means there is none to pass on.
            pinningHandle = -1
            if (currentPosition >= 0) delegate.pinnedHandles += currentPosition

            synchronized(TaskSupport.lock) {
                delegate.previousIds = delegate.previousIds.or(previousIds)
            }

            val stack = pinnedHandles
            if (stack.isNotEmpty()) {
                val delegateStack = delegate.pinnedHandles
                delegate.pinnedHandles = if (delegateStack.isNotEmpty()) delegateStack + stack else stack
            }
        }

        applied = true
        if (!completed) {
            completed = true
            delegate.onNestedDeactivated()
        }
        return ApplyResult.Success
    }
}
