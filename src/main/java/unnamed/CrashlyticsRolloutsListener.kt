/*
 * Turns each incoming rollout assignment into a RolloutAssignment and offers the new list to the
 * user metadata. Only when that list reports a change is persistence queued on the callbacks
 * executor; a debug log line follows if that level is enabled.
 */
package unnamed

import android.util.Log
import java.util.concurrent.Callable

class CrashlyticsRolloutsListener(private val userMetadata: UserMetadata) : RolloutsStateSubscriber {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val newRolloutsList =
            rolloutsState
                .rolloutAssignments
                .map {
                    RolloutAssignment.create(
                        it.getRolloutId(),
                        it.getParameterKey(),
                        it.getParameterValue(),
                        it.getVariantId(),
                        it.getTemplateVersion(),
                    )
                }
        // The list, its comparison and the snapshot read all happen under one lock, so the
        // background task persists exactly the list that won.
        synchronized(userMetadata.rolloutsLock) {
            if (userMetadata.rolloutsLock.updateRolloutAssignmentList(newRolloutsList)) {
                val newRolloutsStateToPersist = userMetadata.rolloutsLock.rolloutAssignmentList
                userMetadata.callbacks.submit(Callable<Void> {
                    userMetadata.rolloutsState.updateRolloutsState(newRolloutsStateToPersist)
                    // Callable<Void> cannot return a Void instance, so null is the only value it
                    // can give back.
                    null
                })
            }
        }
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
