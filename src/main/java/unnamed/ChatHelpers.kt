/*
 * Gathers static helpers used around a chat screen, alongside a SharingStarted implementation
 * whose kind field only picks its toString text. The companion maps Medicine and
 * MedicineSuggestion lists into view items, wraps common coroutine Job operations on a
 * CoroutineContext, builds Compose values through explicit Composer group and remember calls, and
 * mixes hash codes. Its Parcel writers share one layout: writeHeader writes an id word and a
 * placeholder length, the payload follows, and finishHeader patches the length. Each writeHeader
 * call must therefore be closed by finishHeader on the same parcel before another field is
 * written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(ExperimentalFoundationApi::class, InternalCoroutinesApi::class)

package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.NoOpOverscrollEffect
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCompletionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import se.elnefen.carealot.internal.data.service.chat.Medicine
import se.elnefen.carealot.internal.data.service.chat.MedicineSuggestion
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.gestures.Orientation

/**
 * kind is fixed at construction and command never reads it, so instances differ only in their
 * toString text.
 */
class ChatHelpers(@JvmField val kind: Int) : SharingStarted {

    /**
     * The subscription count flow s is not read; the returned flow is built only from the constant
     * 0 and SharingCommand.START.
     */
    override fun command(s: StateFlow<Int>): Flow<SharingCommand> {
        val startMode: SharingCommand = SharingCommand.START
        @Suppress("UNCHECKED_CAST")
        return SharingCommandImpl(0, startMode) as Flow<SharingCommand>
    }

    override fun toString(): String {
        // Only kinds 4 and 8 have fixed names; DEFAULT, whose kind is 1, and every other kind fall
        // through to the default Object text.
        return when (kind) {
            4 -> {
                "coil.request.NullRequestData"
            }

            8 -> {
                "SharingStarted.Eagerly"
            }

            else -> {
                super.toString()
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT = ChatHelpers(1)

        @JvmField
        val NULL_REQUEST_DATA = ChatHelpers(4)

        @JvmStatic
        fun List<Medicine>.toMedicineItems(): ArrayList<DetailedPrescription> {
            val items = ArrayList<DetailedPrescription>(this.size)
            for (medicine in this) {
                val name = medicine.name
                // Icon drawable chosen by dosage form
                val icon = when (medicine.form) {
                    "efferv" -> 2131230897
                    "eyedrop" -> 2131230899
                    "inject" -> 2131230898
                    "oral" -> 2131230902
                    "pill" -> 2131230904
                    "supp" -> 2131230903
                    "cream" -> 2131230896
                    "nasal" -> 2131230901
                    "capsule" -> 2131230895
                    "inhaler" -> 2131230900
                    else -> 2131230904
                }
                // Any form outside the ten listed above, including a null form, gets the same
                // drawable as "pill" through the else branch.
                val atcCode = medicine.atcCode
                val tags = medicine.tags
                val id = medicine.id
                val strength = medicine.strength
                val form = medicine.form
                // The argument order is icon, name, id, strength, form, atcCode, tags, which
                // differs from the order the fields are read, so keep it matched to the
                // DetailedPrescription constructor.
                items.add(DetailedPrescription(icon, name, id, strength, form, atcCode, tags))
            }
            return items
        }

        @JvmStatic
        fun toSuggestionItems(suggestions: List<MedicineSuggestion>): ArrayList<ViewSuggestedPrescription> {
            val items = ArrayList<ViewSuggestedPrescription>(suggestions.size)
            for (suggestion in suggestions) {
                items.add(ViewSuggestedPrescription(suggestion))
            }
            return items
        }

        @JvmStatic
        fun cancelChildren(context: CoroutineContext) {
            val job = context[Job]
            if (job != null) {
                val sequence: Sequence<Job>? = job.children
                if (sequence != null) {
                    for (child in sequence) {
                        child.cancel(null)
                    }
                }
            }
        }

        @JvmStatic
        fun cancelAndJoin(job: Job, continuation: Continuation<in Unit>): Any? {
            job.cancel(null)
            val result = suspend { job.join() }.startCoroutineUninterceptedOrReturn(continuation)
            return if (result !== COROUTINE_SUSPENDED) Unit else result
        }

        @JvmStatic
        fun TextStyle.modifyIf(condition: () -> Boolean): TextStyle {
            return if (condition()) {
                copy(textDecoration = TextDecoration.LineThrough)
            } else this
        }

        @JvmStatic
        fun rememberPaddingValues(composer: Composer): EdgeInsets {
            composer.startReplaceGroup(380403812)
            val firstPadding = 6f
            val secondPadding = 12f
            val thirdPadding = 8f
            val fourthPadding = 8f
            val keys = arrayOf<Any?>(Dp(firstPadding), Dp(secondPadding), Dp(thirdPadding), Dp(fourthPadding))
            composer.startReplaceGroup(-568225417)
            var changed = false
            for (i in 0 until 4) {
                // Uses or rather than ||, so changed runs for all four keys on every pass; each
                // call also records its key, and skipping one would shift later slot reads.
                changed = changed or composer.changed(keys[i])
            }
            var remembered = composer.rememberedValue()
            // A new EdgeInsets is made on first composition, when nothing is remembered yet, or
            // when any key differs from its stored value; because the keys are constants, the same
            // instance is normally reused after that.
            if (changed || remembered === Composer.Companion.Empty) {
                remembered = EdgeInsets(firstPadding, secondPadding, thirdPadding, fourthPadding)
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceGroup()
            val insets = remembered as EdgeInsets
            composer.endReplaceGroup()
            return insets
        }

        @JvmStatic
        fun cancel(context: CoroutineContext, cause: CancellationException?) {
            val job = context[Job]
            if (job != null) {
                job.cancel(cause)
            }
        }

        @JvmStatic
        fun createNullJob(): CompletableJob {
            return Job(null)
        }

        @JvmStatic
        fun Context.defaultSharedPreferences(): SharedPreferences {
            return getSharedPreferences(packageName + "_preferences", 0)
        }

        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            val job = context[Job]
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        @JvmStatic
        fun requireJob(context: CoroutineContext): Job {
            return context[Job]
                ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
        }

        @JvmStatic
        fun invokeOnCompletion(
            job: Job,
            onCancelling: Boolean,
            handler: InternalCompletionHandler,
            defaults: Int
        ): DisposableHandle {
            // defaults is a bitmask: bit 1 forces cancelling-only off and bit 2 turns immediate
            // invocation on, whatever was passed. For example, defaults 3 gives false and true,
            // while defaults 0 keeps onCancelling and leaves immediate false.
            var cancellingOnly = onCancelling
            var immediate = false
            if ((defaults and 1) != 0) {
                cancellingOnly = false
            }
            if ((defaults and 2) != 0) {
                immediate = true
            }
            // JobSupport takes the handler as is. Other jobs get it wrapped in an adapter.
            return if (job is JobSupport) {
                job.invokeOnCompletionInternal(cancellingOnly, immediate, handler)
            } else {
                job.invokeOnCompletion(cancellingOnly, immediate) { handler.invoke(it) }
            }
        }

        @JvmStatic
        fun isActive(context: CoroutineContext): Boolean {
            val job = context[Job]
            return job?.isActive ?: true
        }

        @JvmStatic
        fun layerIfNonZero(t: Modifier, f: Float): Modifier {
            // Adds a graphics layer only for a nonzero angle: 0f returns t itself, while 45f
            // rotates the content 45 degrees about the Z axis.
            return if (f != 0.0f) t.graphicsLayer(rotationZ = f) else t
        }

        @JvmStatic
        fun scrollable(
            t: Modifier,
            state: ScrollableState,
            orientation: Orientation,
            enabled: Boolean,
            reverseDirection: Boolean,
            flingBehavior: FlingBehavior?,
            interactionSource: MutableInteractionSource?,
            bringIntoView: BringIntoViewSpec?,
            composer: Composer,
            defaults: Int
        ): Modifier {
            // When bit 0x40 of defaults is set, the bringIntoView argument is dropped and null is
            // passed on instead.
            val bringIntoViewHandler = if ((defaults and 0x40) != 0) null else bringIntoView
            val context = composer.consume(LocalContext)
            val config = composer.consume(LocalOverscrollConfiguration)
            composer.startReplaceableGroup(1852276727)
            val overscroll: OverscrollEffect
            // When an overscroll configuration is present, one AndroidEdgeEffectOverscrollEffect
            // is remembered and rebuilt only when the context or the configuration changes; when
            // there is none, the shared no-op effect is used.
            if (config != null) {
                // or keeps both changed calls running on every pass, so slot reads stay aligned.
                val changed = composer.changed(context) or composer.changed(config)
                var remembered = composer.rememberedValue()
                if (changed || remembered === Composer.Companion.Empty) {
                    remembered = AndroidEdgeEffectOverscrollEffect(context, config)
                    composer.updateRememberedValue(remembered)
                }
                overscroll = remembered as AndroidEdgeEffectOverscrollEffect
            } else {
                overscroll = NoOpOverscrollEffect
            }
            composer.endReplaceableGroup()
            // For example, reverseDirection false becomes true for a vertical list in any layout
            // direction and for a horizontal list in a left-to-right layout, but stays false for a
            // horizontal list in a right-to-left layout.
            val vertical = Orientation.Vertical
            // Horizontal scrolling in right-to-left layouts keeps the given direction, otherwise it is flipped
            return t.clipScrollableContainer(orientation)
                .then(overscroll.effectModifier)
                .scrollable(
                state,
                orientation,
                overscroll,
                enabled,
                if (composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection == LayoutDirection.Rtl && orientation != vertical) reverseDirection else !reverseDirection,
                flingBehavior,
                interactionSource,
                bringIntoViewHandler
            )
        }

        // Murmur3-style mixing of a hash code
        @JvmStatic
        fun hashMix(i: Int): Int {
            // Multiplies in Long and truncates with toInt, which keeps the low 32 bits and so
            // matches plain Int overflow multiplication; the rotation by 15 comes between the two
            // multiplies. Zero maps to zero.
            return (Integer.rotateLeft((i * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun hashOf(o: Any?): Int {
            // A null object hashes as 0, and because hashMix(0) is 0, null always gives 0.
            return hashMix(o?.hashCode() ?: 0)
        }

        @JvmStatic
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
            if (bundle == null) {
                return
            }
            val start = writeHeader(parcel, id)
            parcel.writeBundle(bundle)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeBinder(parcel: Parcel, id: Int, binder: IBinder?) {
            if (binder == null) {
                return
            }
            val start = writeHeader(parcel, id)
            parcel.writeStrongBinder(binder)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) {
                return
            }
            val start = writeHeader(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, id: Int, s: String?) {
            if (s == null) {
                return
            }
            val start = writeHeader(parcel, id)
            parcel.writeString(s)
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeTypedArray(parcel: Parcel, id: Int, parcelables: Array<out Parcelable?>?, flags: Int) {
            if (parcelables == null) {
                return
            }
            val start = writeHeader(parcel, id)
            val length = parcelables.size
            parcel.writeInt(length)
            for (index in 0 until length) {
                val parcelable = parcelables[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // Each element is prefixed with its byte size, patched after writing
                    val sizePosition = parcel.dataPosition()
                    // 1 is only a placeholder and is overwritten below with the element's byte
                    // count. For example, an element that writes 12 bytes gets 12 in this slot,
                    // and the position then returns to just after those bytes.
                    parcel.writeInt(1)
                    val dataStart = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, flags)
                    val dataEnd = parcel.dataPosition()
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(dataEnd - dataStart)
                    parcel.setDataPosition(dataEnd)
                }
            }
            finishHeader(parcel, start)
        }

        @JvmStatic
        fun writeParcelableList(parcel: Parcel, id: Int, list: List<*>?) {
            if (list == null) {
                return
            }
            val start = writeHeader(parcel, id)
            val size = list.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val parcelable = list[index] as Parcelable?
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val sizePosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val dataStart = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, 0)
                    val dataEnd = parcel.dataPosition()
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(dataEnd - dataStart)
                    parcel.setDataPosition(dataEnd)
                }
            }
            finishHeader(parcel, start)
        }

        // Writes a field header with a placeholder length and returns where the payload starts
        @JvmStatic
        fun writeHeader(parcel: Parcel, id: Int): Int {
            // ORing with 0xffff0000 sets all upper 16 bits, which marks that a separate length int
            // follows; the returned position is just past that length slot.
            parcel.writeInt(id or 0xffff0000.toInt())
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Patches the placeholder length written by writeHeader
        @JvmStatic
        fun finishHeader(parcel: Parcel, start: Int) {
            // start - 4 is the length slot written by writeHeader. For example, with start 8 and
            // the payload ending at 20, 12 is written at position 4, and the position moves back
            // to 20 for further writes.
            val end = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        @JvmStatic
        fun writeHeaderValue(parcel: Parcel, id: Int, length: Int) {
            // Packs length into the upper 16 bits and id into the lower. A length of 0xffff would
            // read the same as writeHeader's marker.
            parcel.writeInt(id or (length shl 16))
        }
    }
}
