/*
 * Groups card shadow padding, Compose state and flow helpers, index and argument checks, resource
 * lookups and a Koin lookup. The class method updates a card background's shadow and sets the
 * card's padding from it. The companion functions are independent of each other, with a few
 * exceptions: collectAsState and rememberUpdatedState build their state through mutableStateOf,
 * collectStateFlowAsState forwards to collectAsState, and the index checks share badPositionIndex
 * for their messages. The Compose helpers rely on the Composer's remembered slots being read in a
 * fixed order on every call.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class MapUtils2 : CardViewOperations {

    /**
     * The background is changed only when elevation or either padding flag differs, so
     * updateBounds and invalidateSelf run only on a real change.
     */
    fun setShadowElevation(delegate: CardDelegate, elevation: Float) {
        val background = getCardViewDelegate(delegate)
        val useCompatPadding = delegate.useCompatPadding
        val preventCornerOverlap = delegate.preventCornerOverlap
        if (elevation != background.elevation ||
            background.useCompatPadding != useCompatPadding ||
            background.preventCornerOverlap != preventCornerOverlap
        ) {
            background.elevation = elevation
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // With compat padding off the card gets no shadow padding; otherwise the padding is
        // derived from the elevation now stored on the background.
        if (!delegate.useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
        } else {
            val currentElevation = getCardViewDelegate(delegate).elevation
            val radius = getCardViewDelegate(delegate).radius
            // The padding is rounded up so the shadow is never clipped: a horizontal result of 3.2
            // becomes 4.
            val horizontalPadding = Math.ceil(
                ShadowPadding.horizontal(currentElevation, radius, delegate.preventCornerOverlap).toDouble()
            ).toInt()
            val verticalPadding = Math.ceil(
                ShadowPadding.vertical(currentElevation, radius, delegate.preventCornerOverlap).toDouble()
            ).toInt()
            // Left and right both get the horizontal value, and top and bottom both get the
            // vertical value.
            delegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    companion object {
        @JvmField
        val NULL = SymbolToken("NULL")

        @JvmField
        val UNINITIALIZED = SymbolToken("UNINITIALIZED")

        @JvmField
        val DONE = SymbolToken("DONE")

        /**
         * The message is formatted only when the check fails.
         */
        @JvmStatic
        fun checkArgument(errorMessageTemplate: String, errorMessageArg: Long, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(Formatting.lenientFormat(errorMessageTemplate, errorMessageArg))
            }
        }

        /**
         * The index must lie in [0, size). A negative index is reported before size is checked, so
         * a negative size raises IllegalArgumentException only when the index is non-negative.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message = when {
                index < 0 -> {
                    Formatting.lenientFormat("%s (%s) must not be negative", *arrayOf<Any>("index", index))
                }

                size < 0 -> {
                    throw IllegalArgumentException("negative size: $size")
                }

                else -> {
                    Formatting.lenientFormat("%s (%s) must be less than size (%s)", *arrayOf<Any>("index", index, size))
                }
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Converts a pixel dimension to dp: 48 px at density 3 gives 16.
         */
        @JvmStatic
        fun getDimensionDp(context: Context, id: Int): Float {
            return context.resources.getDimension(id) / context.resources.displayMetrics.density
        }

        /**
         * Bit 2 of defaults means the caller left the context at its default, which becomes
         * EmptyCoroutineContext.
         */
        @JvmStatic
        fun <T> collectAsState(
            flow: ValueFlow<T>,
            initial: T,
            context: CoroutineContext?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ): MutableValueState<T> {
            var effectiveContext = context
            if (defaults and 2 != 0) {
                effectiveContext = EmptyCoroutineContext
            }
            // The or operator, not ||, makes both changed calls run, so the composer records both
            // keys every time.
            val invalid = composer.changed(effectiveContext) or composer.changed(flow)
            // Three remembered slots are read in the same order on each call: the collect block,
            // the state, then the producer. The collect block is rebuilt when the context or flow
            // changes.
            var collectSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (invalid || collectSlot === empty) {
                collectSlot = CollectFlowBlock(effectiveContext, flow, null)
                composer.updateRememberedValue(collectSlot)
            }
            val collectBlock = collectSlot as Function2<*, *, *>
            var stateSlot = composer.rememberedValue()
            // The state is created once and kept across recompositions, so collected values
            // survive a change of flow or context.
            if (stateSlot === empty) {
                stateSlot = mutableStateOf(initial, StatePolicies.DEFAULT)
                composer.updateRememberedValue(stateSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val state = stateSlot as MutableValueState<T>
            // The producer is rebuilt whenever a new collect block was stored, so it always drives
            // the current block.
            val blockChanged = composer.changed(collectBlock)
            var produceSlot = composer.rememberedValue()
            if (blockChanged || produceSlot === empty) {
                produceSlot = ProduceStateBlock(collectBlock, state, null)
                composer.updateRememberedValue(produceSlot)
            }
            // The effect is keyed on flow and context, so a change of either restarts collection.
            Effects.launchedEffect(flow, effectiveContext, produceSlot as Function2<*, *, *>, composer)
            return state
        }

        /**
         * These are position indexes, so end may equal size. For start 2, end 1 and size 5 the
         * message reads "end index (1) must not be less than start index (2)".
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            Formatting.lenientFormat(
                                "end index (%s) must not be less than start index (%s)",
                                *arrayOf<Any>(end, start)
                            )
                        } else {
                            badPositionIndex("end index", end, size)
                        }
                    } else {
                        badPositionIndex("start index", start, size)
                    }
                )
            }
        }

        // Returns the value, the value relative to start, 0 or the length of the range, depending on
        // where the value lies within [start, end) and on the direction flag.
        @JvmStatic
        fun resolveOffset(value: Int, start: Int, end: Int, fromStart: Boolean): Int {
            var result = 0
            if (start < end) {
                val fromEnd = !fromStart
                // For start 2, end 10 and value 5, fromStart returns 5, while fromStart false
                // returns 5 − 2 = 3. For value 9 with fromStart, the first test fails (8 > 9 is
                // false) and the second returns 9 − 2 = 7.
                if (if (fromEnd) start <= value else end - start > value) {
                    if (fromStart) {
                        return value
                    }
                    return value - start
                }
                if (if (fromStart) start <= value else end - start > value) {
                    if (fromEnd) {
                        return value
                    }
                    return value - start
                }
                // When neither test matches, fromEnd gives 0 and fromStart gives the range length.
                // An empty or reversed range gives 0 for fromStart and end − start otherwise.
                if (fromEnd) {
                    return result
                }
            } else if (fromStart) {
                return result
            }
            result = end - start
            return result
        }

        /**
         * The flow's current value is the initial state. Defaults is 0, so the empty context is
         * kept.
         */
        @JvmStatic
        fun <T> collectStateFlowAsState(flow: StateValueFlow<T>, composer: Composer, changed: Int): MutableValueState<T> {
            val context = EmptyCoroutineContext
            return collectAsState(flow, flow.value, context, composer, changed and 0xe, 0)
        }

        /**
         * Allows index == size, matching an insertion position rather than an element index.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex("index", index, size))
            }
        }

        @JvmStatic
        fun getIntegerRes(context: Context, id: Int): Int {
            return context.resources.getInteger(id)
        }

        /**
         * Builds the message for an index outside [0, size]. A negative index is reported first,
         * and a negative size throws instead of returning a message.
         */
        @JvmStatic
        fun badPositionIndex(desc: String, index: Int, size: Int): String {
            return when {
                index < 0 -> {
                    Formatting.lenientFormat("%s (%s) must not be negative", *arrayOf<Any>(desc, index))
                }

                size < 0 -> {
                    throw IllegalArgumentException("negative size: $size")
                }

                else -> {
                    Formatting.lenientFormat("%s (%s) must not be greater than size (%s)", *arrayOf<Any>(desc, index, size))
                }
            }
        }

        /**
         * Creates an empty vector and stores it in the slot on first use, so later calls return
         * the same instance.
         */
        @JvmStatic
        fun derivedStateObservers(): ObjectVector<DerivedStateListener> {
            val slot = DerivedStates.observers
            var observers = slot.get()
            if (observers == null) {
                observers = ObjectVector(arrayOfNulls<DerivedStateListener>(0))
                slot.set(observers)
            }
            return observers
        }

        @JvmStatic
        fun <T> derivedStateOfWithPolicy(policy: EqualityPolicy<T>, calculation: () -> T): DerivedValueState<T> {
            return DerivedValueState(policy, calculation)
        }

        /**
         * A null policy is passed here, unlike derivedStateOfWithPolicy.
         */
        @JvmStatic
        fun <T> derivedStateOf(calculation: () -> T): DerivedValueState<T> {
            return DerivedValueState(null, calculation)
        }

        /**
         * Throws ClassCastException if the card background is not a DelegateProvider.
         */
        @JvmStatic
        fun getCardViewDelegate(delegate: CardDelegate): DelegateProvider {
            return delegate.cardBackground as DelegateProvider
        }

        /**
         * The owner types are tried in a fixed order, so a receiver implementing several uses the
         * first match. A receiver matching none throws IllegalStateException.
         */
        @JvmStatic
        fun androidx.fragment.app.C.getKoin(): KoinInstance {
            val koin: KoinInstance
            if (this is KoinScopeOwner) {
                koin = this.getKoin()
            } else if (this is KoinOwner) {
                koin = this.getKoin()
            } else {
                if (this !is KoinApplicationOwner) {
                    error("KoinApplication has not been started")
                }
                koin = this.getKoinApplication().koinContext.koin
            }
            return koin
        }

        // True when all four corners share one radius whose x and y are equal.
        @JvmStatic
        fun hasUniformCircularCorners(rect: RoundedRect): Boolean {
            val topLeft = rect.topLeftCornerRadius
            if (PackedRadius.x(topLeft) == PackedRadius.y(topLeft)) {
                val topRight = rect.topRightCornerRadius
                if (PackedRadius.x(topLeft) == PackedRadius.x(topRight) && PackedRadius.x(topLeft) == PackedRadius.y(topRight)) {
                    val bottomRight = rect.bottomRightCornerRadius
                    if (PackedRadius.x(topLeft) == PackedRadius.x(bottomRight) && PackedRadius.x(topLeft) == PackedRadius.y(bottomRight)) {
                        val bottomLeft = rect.bottomLeftCornerRadius
                        if (PackedRadius.x(topLeft) == PackedRadius.x(bottomLeft) && PackedRadius.x(topLeft) == PackedRadius.y(bottomLeft)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun <T> mutableStateOf(value: T, policy: EqualityPolicy<T>): SnapshotValueState<T> {
            return SnapshotValueState(value, policy)
        }

        @JvmStatic
        fun FeatureCore.createEventSourceWriter(
            rumDataWriter: EventWriter,
            eventSource: (Any?) -> Any?
        ): EventSourceWriter {
            return EventSourceWriter(this, rumDataWriter, eventSource)
        }

        /**
         * The state is created once, and then every call writes the newest value into it, so
         * readers keep one state object but see current data.
         */
        @JvmStatic
        fun <T> rememberUpdatedState(value: T, composer: Composer): MutableValueState<T> {
            var stateSlot = composer.rememberedValue()
            if (stateSlot === Composer.Empty) {
                stateSlot = mutableStateOf(value, StatePolicies.DEFAULT)
                composer.updateRememberedValue(stateSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val state = stateSlot as MutableValueState<T>
            state.value = value
            return state
        }

        /**
         * The block is only wrapped here; running it is left to whoever collects the flow.
         */
        @JvmStatic
        fun <T> snapshotFlow(block: () -> T): BlockFlow<T> {
            val flowBlock = SnapshotFlowBlock(block, null)
            return BlockFlow(flowBlock)
        }
    }
}
