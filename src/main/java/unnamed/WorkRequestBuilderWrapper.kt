/*
 * Concrete WorkRequest. Its nested Builder runs a given worker class, or DiagnosticsWorker by
 * default, and creates instances from the builder's id, work spec and tags.
 */
package unnamed

import androidx.work.impl.workers.DiagnosticsWorker
import java.util.UUID

class WorkRequestBuilderWrapper internal constructor(
    id: UUID,
    workSpec: WorkSpec,
    tags: MutableSet<String>,
    ) : WorkRequest(id, workSpec, tags) {
    /**
     * Builder for [WorkRequestBuilderWrapper] objects.
     */
    class Builder(workWorkerClass: Class<out ListenableWorker?>) : WorkRequest.Builder<Builder, WorkRequestBuilderWrapper>(
        workWorkerClass
        ) {
        constructor() : this(DiagnosticsWorker::class.java)

        /**
         * Returns itself so that chained setters keep the Builder type.
         */
        override fun builder(): Builder {
            return this
        }

        override fun build(): WorkRequestBuilderWrapper {
            // Backoff criteria combined with a device-idle constraint are rejected at build time
            // with an IllegalArgumentException.
            if (backoffCriteriaSet && workSpec.constraints.requiresDeviceIdle()) {
                throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
            }
            return WorkRequestBuilderWrapper(id, workSpec, tags)
        }
    }
}
