package unnamed

import androidx.work.impl.model.WorkGenerationalId as WorkId

/**
 * This is a plain class, so equality is by reference, not by id.
 */
class IdHolder(val id: WorkId)
