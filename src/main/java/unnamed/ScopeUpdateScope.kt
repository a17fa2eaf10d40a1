/*
 * Holds the state that ties a tracked composition scope to the owner that reacts when its values
 * change. The owner receives invalidations through onValueChanged and invalidate until release
 * detaches it, after which both calls do nothing. setPendingFlag toggles one bit of flags, and
 * isStale compares a derived state's current value with a recorded one. OwnerUpdater walks a slot
 * table to point the scopes stored there at a new owner.
 */
package unnamed

import androidx.compose.runtime.Composer

internal class ScopeUpdateScope(owner: JournalSubscriber) : InvalidationScope {
	public var owner: ScopeOwner?
	public var flags: Int
	public var dirtyFlags: Int
	public var trackedScope: TrackedScope? = null
	public var derivedStates: IdentityMap<DerivedState<*>, Any>? = null
	public var subscriptions: OpenAddressHashMap<Any>? = null
	public var content: ((Composer, Int) -> Unit)? = null
	/**
	 * True only while an owner is attached and the tracked scope reports valid; a missing tracked
	 * scope counts as invalid.
	 */
	public val isValid: Boolean
		get() {
			val parent = owner

			return parent != null && (trackedScope?.valid ?: false)
		}

	init {
		dirtyFlags = 0
		flags = 0
		this.owner = owner
	}

	public fun setPendingFlag(required: Boolean) {
		// Sets or clears only bit 0x20 and leaves the other flag bits unchanged.
		flags = if (required) flags or 0x20 else flags and 0x20.inv()
	}

	public fun onValueChanged(scope: Any?): InvalidationResult {
		return owner?.onInvalidate(this, scope) ?: InvalidationResult.IGNORED
	}

	public fun release() {
		owner?.release()

		owner = null
		subscriptions = null
		derivedStates = null
	}

	public override fun invalidate() {
		owner?.onInvalidate(this, null)
	}

	public companion object {
		// True when the derived state's current value is no longer equivalent to the recorded one
		@JvmStatic
		internal fun isStale(derivedState: DerivedState<*>?, dependencies: IdentityMap<DerivedState<*>, Any>): Boolean {
			@Suppress("UNCHECKED_CAST")
			val state = derivedState as DerivedState<Any?>
			// A state without its own policy is compared by the default equality policy.
			val policy = state.policy ?: DefaultEqualityPolicy
			return !policy.areEquivalent(state.currentRecord.currentValue, dependencies[state])
		}
	}

	internal object OwnerUpdater {
		public fun SlotTable.updateOwners(reference: List<TrackedScope>, owner: ScopeOwner) {
			if (reference.isNotEmpty()) {
				val size = reference.size
				for (index in 0 until size) {
					val groupIndex = anchorIndex(reference[index])
					val address = groupIndexToAddress(groupIndex)
					val dataStart = dataIndex(groups, address)
					// The scope, if any, is stored in the group's first slot
					val node = if (dataStart < dataEndIndex(groups, groupIndexToAddress(groupIndex + 1))) {
						slots[dataIndexToDataAddress(dataStart)]
					} else {
						Composer.Empty
					}
					if (node is ScopeUpdateScope) {
						node.owner = owner
					}
				}
			}
		}
	}

}
