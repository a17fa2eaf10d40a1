@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataMigration
import androidx.datastore.core.InitializerApi

/** Collects suspend actions and runs them in order; the first failure is rethrown with later ones suppressed. */
internal class SuspendActionRunner<T>() {
  companion object Runner {
    suspend fun run(list: List<DataMigration<Any?>>, e: InitializerApi<Any?>) {
      val collected = mutableListOf<suspend () -> Unit>()
      val runner = MigrationRunner(migrations = list, initializers = collected)

      e.updateData(runner)

      var err: Throwable? = null
      for (
        block in collected) {
        try {
          block()
        } catch (ex: Throwable) {
          // Later blocks still run after a failure; only the first error is thrown, with the
          // others attached as suppressed.
          if (err == null) err = ex else err.addSuppressed(ex)
        }
      }
      err?.let { throw it }
    }
  }

}
