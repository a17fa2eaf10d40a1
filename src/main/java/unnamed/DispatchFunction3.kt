/*
 * The invoke body runs one of four behaviours chosen by kind, and each branch reads its captured
 * first and second values and the argument as the types that branch needs. Kind 0 registers
 * callbacks on the application context and returns a registration object that holds the original
 * context. Kind 1 turns an animation phase into an alpha, and kind 2 applies a captured function
 * to one list element. Any other kind assigns a staff profile to a conversation and then refreshes
 * the selection.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import android.content.Context
import se.elnefen.carealot.internal.data.models.StaffProfile

// One class serving several single-argument lambdas; kind selects the body.
class DispatchFunction3(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The casts are unchecked against kind, so values that don't fit the branch fail with
     * ClassCastException only when the lambda is called.
     */
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as AppComponentCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                return ComponentCallbacksRegistration(context, callbacks)
            }
            1 -> {
                // Ordinal 0 takes the enter fade's alpha and ordinal 2 the exit fade's alpha,
                // while ordinal 1 or a missing fade keeps full opacity 1.0f; any other ordinal
                // throws.
                val ordinal = (argument as AnimationPhase).ordinal
                var value = 1.0f
                when (ordinal) {
                    0 -> {
                        val fade = (first as EnterAnimation).data.fade
                        if (fade != null) {
                            value = fade.alpha
                        }
                    }
                    1 -> {}
                    2 -> {
                        val fade = (second as ExitAnimation).data.fade
                        if (fade != null) {
                            value = fade.alpha
                        }
                    }
                    else -> throw IllegalBranchException(0)
                }
                return value
            }
            2 -> {
                // For example, argument 3 reads element 3 of the list and returns whatever the
                // captured function gives for it, and an index outside the list throws.
                val index = (argument as Number).toInt()
                val item = (second as List<*>)[index]
                @Suppress("UNCHECKED_CAST")
                return (first as (Any?) -> Any?).invoke(item)
            }
            else -> {
                val profile = argument as StaffProfile
                val selection = (first as ConversationController).staffSelection
                val conversationId = (second as ConversationInfo).conversationId
                // The refresh runs only after the profile is stored for this conversation id.
                selection.staffStore.assign(conversationId, profile)
                selection.refresh()
                return Unit
            }
        }
    }
}
