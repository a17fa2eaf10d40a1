/*
 * Builds a key from the first and last name, saves it through the repository, and emits a single
 * Result: Unit on success, or the repository's error on failure.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<Unit>>.createProfile(
    hj: PatientCarealotAbstraction,
    firstName: String,
    lastName: String,
) {
    val s = hj.provider.buildKey(firstName, lastName)
    when (val r = hj.repository.save(s)) {
        is ProfileResult.Success -> {
            this.emit(Result.success(Unit))
        }

        is ProfileResult.Failure -> {
            this.emit(Result.failure(r.error))
        }
    }
}
