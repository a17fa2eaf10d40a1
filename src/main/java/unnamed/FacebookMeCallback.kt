/*
 * Turns the JSON answer to a Me request into a profile and stores it as the current profile,
 * logging a warning when no user ID comes back and an error when the request fails. The same class
 * reports fixed timing settings (1000 ms delay, 350 ms duration, no repeat, no reverse, no
 * immediate start) with empty begin and end hooks. Its companion holds separate helpers: list
 * index and range checks, the shorter side of a bounds array, an animator-set builder padded to
 * its longest child, and a bring-into-view request for a layout node.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.net.Uri
import android.util.Log
import org.json.JSONObject

@PreserveClass
class FacebookMeCallback : TimingSettings, GraphUtility.MeRequestCallback, CallbackSettings {

    override fun onCompleted(json: JSONObject?) {
        val userID = json?.optString("id")
        // The profile is built only when the response is non-null and optString yields an id;
        // otherwise only the warning is logged.
        if (userID != null && json != null) {
            val link = json.optString("link")
            // A null fallback makes a missing profile_picture come back as null, so no picture Uri
            // is parsed for it.
            val profilePic = json.optString("profile_picture", null)
            val profile = FacebookProfile(
                userID,
                json.optString("first_name"),
                json.optString("middle_name"),
                json.optString("last_name"),
                json.optString("name"),
                if (link != null) Uri.parse(link) else null,
                if (profilePic != null) Uri.parse(profilePic) else null
            )
            AsyncTileDrawable.getInstance().setCurrentProfile(profile, true)
        } else {
            Log.w("mt1", "No user ID returned on Me request")
        }
    }

    override fun delayMillis(): Long = 1000L

    override fun onFailure(error: RequestException) {
        Log.e("mt1", "Got unexpected exception: $error")
    }

    override fun begin() {}

    override fun isRepeating(): Boolean = false

    override fun end() {}

    override fun isReversed(): Boolean = false

    override fun durationMillis(): Int = 350

    override fun isImmediate(): Boolean = false

    companion object {
        @JvmField
        val NO_DECISION = Symbol("NO_DECISION")

        @JvmField
        val PRESET_VALUE = IntValue(1008)

        @JvmStatic
        fun checkIndex(index: Int, list: List<*>) {
            val size = list.size
            // Valid indexes run from 0 to size - 1; for a list of 3, both -1 and 3 throw
            // IndexOutOfBoundsException.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        @JvmStatic
        fun checkRange(list: List<*>, fromIndex: Int, toIndex: Int) {
            val size = list.size
            // Order is checked first, so fromIndex 5 with toIndex 2 throws
            // IllegalArgumentException before any bounds check; toIndex may equal the size, acting
            // as an exclusive end.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(
                    "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
                )
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        @JvmStatic
        fun minSide(bounds: IntArray): Int = Math.min(bounds[2] - bounds[0], bounds[3] - bounds[1])

        @JvmStatic
        fun playTogether(set: AnimatorSet, animators: ArrayList<Animator>) {
            val size = animators.size
            var totalDuration = 0L
            // Each child ends at its duration plus start delay, and the loop keeps the latest end;
            // children of 300 + 100 and 250 + 0 give 400.
            for (i in 0 until size) {
                val animator = animators[i]
                val startDelay = animator.startDelay
                totalDuration = Math.max(totalDuration, animator.duration + startDelay)
            }
            // An empty animator spanning the longest child keeps the set running for the full time.
            val filler: Animator = ValueAnimator.ofInt(0, 0)
            filler.duration = totalDuration
            // The filler is inserted at index 0 of the caller's list, which afterwards holds one
            // extra animator.
            animators.add(0, filler)
            set.playTogether(animators)
        }

        @JvmStatic
        suspend fun requestBringIntoView(target: NodeModifier.Node, rect: BoundsRect?) {
            // A detached node returns here, before requireLayoutCoordinates is called.
            if (!target.node.isAttached) return
            val coordinates = NodeUtils.requireLayoutCoordinates(target)
            val parent: BringIntoViewParent? = if (!target.node.isAttached) {
                null
            } else {
                // The nearest ancestor found under the parent key handles the request; with none,
                // a default parent built from the target is used.
                NodeTraversal.findAncestor(target, BringIntoViewKeys.parentKey) as BringIntoViewParent?
                    ?: DefaultBringIntoViewParent(target)
            }
            if (parent == null) return
            // The rect, which may be null, is passed in a BoundsProvider together with the
            // target's layout coordinates.
            parent.bringChildIntoView(coordinates, BoundsProvider(rect, 0, coordinates))
        }
    }
}
