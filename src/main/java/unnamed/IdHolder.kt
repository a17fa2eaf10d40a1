/*
 * Wraps a WorkManager WorkGenerationalId in a single read-only property.
 */
package unnamed

import androidx.work.impl.model.WorkGenerationalId

class IdHolder(val id: WorkGenerationalId)
