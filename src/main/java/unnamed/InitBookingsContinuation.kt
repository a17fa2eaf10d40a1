/*
 * Builds a cold flow that emits ConsentType once to each collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun initBookingsFlow(): Flow<ConsentType> = flow {
	emit(ConsentType)
}
