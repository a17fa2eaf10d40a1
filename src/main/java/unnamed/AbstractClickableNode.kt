/*
 * A base Compose modifier node that turns pointer, keyboard and focus events into clicks, press
 * and hover interactions, and accessibility semantics. It delegates to focus nodes while enabled,
 * to an indication node built from the factory, and to a suspending pointer input node that runs
 * the subclass's handlePointerInput. The fields pressStart, delayedPress and pressedKeys hold the
 * open interactions that all event handlers share, and disposeInteractions cancels them when the
 * source changes, when the node is disabled and on detach. The owner pushes new parameters through
 * updateNode, which swaps delegates and invalidates semantics only for values that changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.FocusableInNonTouchMode
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.KeyInputModifierNode
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.toOffset
import kotlinx.coroutines.launch
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Common clickable logic: click semantics, Enter-key presses, hover interactions,
 * indication and pointer input handling.
 */
abstract class AbstractClickableNode(
    var interactionSource: MutableInteractionSource?,
    var indicationFactory: IndicationNodeFactory?,
    enabled: Boolean,
    label: String?,
    role: Role?,
    onClick: () -> Unit
) : DelegatingNode(), PointerInputModifierNode, KeyInputModifierNode, FocusEventModifierNode, SemanticsModifierNode, TraversableNode {
    var enabled = enabled
        private set
    var label = label
        private set
    var role = role
        private set
    var onClick = onClick
        private set

    /**
     * Built on the first pointer event and delegated as a child node; it runs handlePointerInput
     * and receives every pointer event forwarded below.
     */
    internal var pointerInputHandler: SuspendingPointerInputModifierNode? = null

    // indication
    internal var indicationInstance: DelegatableNode? = null

    /**
     * These interactions have been emitted but not yet ended, and are kept so that a matching
     * Cancel or Exit can be emitted later.
     */
    internal var pressStart: PressInteraction.Press? = null
    internal var delayedPress: HoverInteraction.Enter? = null
    private val focusState = FocusableInNonTouchMode()
    private val focusableNode = FocusableNode(interactionSource)
    /**
     * Holds one press per held key; the key-up looks it up to emit the matching Release.
     */
    internal val pressedKeys = mutableMapOf<androidx.compose.ui.input.key.Key, PressInteraction.Press>() // keyboard
    /**
     * Each pointer event sets this to the center of the bounds, and keyboard presses reuse it; it
     * stays Offset.Zero until the first pointer event arrives.
     */
    internal var pressPosition = Offset.Zero

    // keep track if interactionSource changed from a user provided interactionSource
    internal var originalSource: MutableInteractionSource? = interactionSource
    // track when indication needs to be created internally, which can be the case
    // if the interactionSource was not provided by user
    internal var ownsSource: Boolean = originalSource == null && indicationFactory != null

    /**
     * Every instance returns this same companion object as traverseKey, so tree traversal matches
     * all nodes of this class and its subclasses.
     */
    val identityKey: Any = IdentityKey

    /**
     * Hook for subclasses to add semantics; called at the end of [applySemantics].
     */
    open fun SemanticsPropertyReceiver.applyAdditionalSemantics() { }

    abstract suspend fun PointerInputScope.handlePointerInput()

    override fun onAttach() {
        // When the node owns its source, the indication is left for the first pointer, key or
        // focus event to create. Otherwise it is created now from the caller's source. Focus
        // delegates are attached only while enabled, as updateNode also does.
        if (!ownsSource) updateIndication()
        if (enabled) {
            delegate(focusState)
            delegate(focusableNode)
        }
    }

    override val shouldMergeDescendantSemantics: Boolean get() = false

    override fun onDetach() {
        // Open interactions are cancelled before the source is dropped, so observers never see a
        // press or hover left unfinished.
        disposeInteractions()
        // drop a source that was created internally
        if (originalSource == null) {
            interactionSource = null
        }
        indicationInstance?.let { undelegate(it) }
        indicationInstance = null
    }

    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    ) {
        // center of the bounds: half width and half height
        pressPosition = bounds.center.toOffset()

        // Creates the indication the first time a pointer event arrives; later calls return at
        // once.
        updateIndication()

        // Hover is tracked only in the Main pass, so an event delivered in several passes is
        // counted once.
        if (enabled && pass == PointerEventPass.Main) {
            if (pointerEvent.type == PointerEventType.Enter) {
                coroutineScope.launch {
                    // A recorded Enter suppresses a second one, so repeated Enter events produce
                    // one hover until an Exit clears it.
                    if (delayedPress == null) {
                        val hover = HoverInteraction.Enter()
                        val source = interactionSource
                        if (source != null) {
                            coroutineScope.launch { source.emit(hover) }
                        }
                        delayedPress = hover
                    }
                }
            } else if (pointerEvent.type == PointerEventType.Exit) {
                coroutineScope.launch {
                    // The Exit carries the stored Enter so observers can pair the two; if no Enter
                    // was recorded, the event is ignored.
                    delayedPress?.let { previousPress ->
                        val exit = HoverInteraction.Exit(previousPress)
                        val source = interactionSource
                        if (source != null) {
                            coroutineScope.launch { source.emit(exit) }
                        }
                        delayedPress = null
                    }
                }
            }
        }

        if (pointerInputHandler == null) {
            pointerInputHandler = SuspendingPointerInputModifierNode {
                handlePointerInput()
            }.also { delegate(it) }
        }
        // Events are forwarded for every pass and whether or not the node is enabled, after the
        // hover bookkeeping above.
        pointerInputHandler?.onPointerEvent(pointerEvent, pass, bounds)
    }

    /**
     * tryEmit does not suspend, so this can run from onDetach and updateNode without launching a
     * coroutine. The local state is cleared even when there is no source.
     */
    internal fun disposeInteractions() {
        interactionSource?.let { source ->
            pressStart?.let { press -> source.tryEmit(PressInteraction.Cancel(press)) }
            delayedPress?.let { hover -> source.tryEmit(HoverInteraction.Exit(hover)) }
            for (focus in pressedKeys.values) {
                source.tryEmit(PressInteraction.Cancel(focus))
            }
        }
        pressStart = null
        delayedPress = null
        pressedKeys.clear()
    }

    /**
     * Creates the [DelegatableNode] if needed.
     */
    internal fun updateIndication() {
        // if the current instance is set it is always valid
        if (indicationInstance != null) return

        // if the new instance should be created create it
        if (indicationFactory != null) {
            if (interactionSource == null) {
                // The indication factory needs a source, so one is created here when none exists;
                // onDetach discards it because originalSource stays null.
                interactionSource = androidx.compose.foundation.interaction.MutableInteractionSource()
            }
            // The focusable node is pointed at the same source so that its focus interactions
            // reach the new indication.
            focusableNode.update(interactionSource)
            val instance = indicationFactory!!.create(interactionSource!!)
            delegate(instance)
            indicationInstance = instance
        }
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        val vi = this
        role?.let { vi.role = it }
        // The click action is published even while disabled; the Disabled property below is what
        // marks the node as unusable.
        vi.set(SemanticsActions.OnClick, AccessibilityAction(label) { onClick(); true })
        if (enabled) {
            // Focus semantics come from the focusable delegate only while it is attached, which is
            // only while enabled.
            with(focusableNode) { vi.applySemantics() }
        } else {
            vi.set(SemanticsProperties.Disabled, Unit)
        }
        vi.applyAdditionalSemantics()
    }

    fun updateNode(
        interactionSource: MutableInteractionSource?,
        indicationFactory: IndicationNodeFactory?,
        enabled: Boolean,
        label: String?,
        role: Role?,
        onClick: () -> Unit
    ) {
        var resetPointerInputHandling = false

        // The comparison uses originalSource rather than interactionSource, so an internally
        // created source does not count as a change on every update.
        if (this.originalSource != interactionSource) {
            disposeInteractions()
            originalSource = interactionSource
            this.interactionSource = interactionSource
            resetPointerInputHandling = true
        }
        if (this.indicationFactory != indicationFactory) {
            this.indicationFactory = indicationFactory
            resetPointerInputHandling = true
        }
        if (this.enabled != enabled) {
            if (enabled) {
                delegate(focusState)
                delegate(focusableNode)
            } else {
                undelegate(focusState)
                undelegate(focusableNode)
                // Disabling detaches the focus delegates and cancels open presses and hovers, so
                // no interaction stays open while clicks are refused.
                disposeInteractions()
            }
            invalidateSemantics()
            this.enabled = enabled
        }
        if (this.label != label) {
            this.label = label
            invalidateSemantics()
        }
        if (this.role != role) {
            this.role = role
            invalidateSemantics()
        }

        // The lambda is replaced without invalidating semantics; the accessibility action reads
        // the onClick property when it runs, so it calls the new value.
        this.onClick = onClick

        // Example: the caller passes no source and the factory changes from null to non-null.
        // ownsSource was false and the expression is now true, so ownsSource becomes true. The
        // indication then stays lazy, because the block below skips creation while ownsSource is
        // true and no instance exists.
        val indicationNeedsUpdate = ownsSource !=
                ((originalSource == null) && (indicationFactory != null))

        if (indicationNeedsUpdate) {
            ownsSource = originalSource == null && indicationFactory != null
            if (!ownsSource && indicationInstance == null) {
                resetPointerInputHandling = true
            }
        }

        // Example: the caller switches from no source to its own source with a factory set. The
        // source change sets the flag and ownsSource turns false, so the old indication is
        // undelegated and rebuilt at once on the caller's source.
        if (resetPointerInputHandling) {
            // If it's gone from non-null to null, don't make a new instance.
            if (indicationInstance != null || !ownsSource) {
                indicationInstance?.let { undelegate(it) }
                indicationInstance = null
                updateIndication()
            }
        }

        // This runs on every update so the focusable node always emits to the current source,
        // whether the caller's or an internal one.
        focusableNode.update(this.interactionSource)
    }

    override fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        updateIndication()
        if (enabled && keyEvent.type == KeyEventType.KeyDown) {
            // DPAD_CENTER, ENTER and NUMPAD_ENTER
            val nativeKeyCode = (keyEvent.key.keyCode shr 32).toInt()
            if (nativeKeyCode == 23 || nativeKeyCode == 66 || nativeKeyCode == 160) {
                // Auto-repeated key-downs for a held key find the existing press and return false
                // without emitting again.
                if (!pressedKeys.containsKey(keyEvent.key)) {
                    val interaction = PressInteraction.Press(pressPosition)
                    pressedKeys.put(keyEvent.key, interaction)
                    if (interactionSource != null) {
                        coroutineScope.launch {
                            interactionSource?.emit(interaction)
                        }
                    }
                    return true
                }
                return false
            }
        }
        // Only key-ups of the same three keys reach the click below.
        if (!enabled || keyEvent.type != KeyEventType.KeyUp) {
            return false
        }
        val nativeKeyCode = (keyEvent.key.keyCode shr 32).toInt()
        if (nativeKeyCode != 23 && nativeKeyCode != 66 && nativeKeyCode != 160) {
            return false
        }
        // The click fires on the key-up even when no press was recorded for that key; a Release is
        // emitted only when a press was recorded.
        val interaction = pressedKeys.remove(keyEvent.key)
        if (interaction != null && interactionSource != null) {
            coroutineScope.launch { interactionSource?.emit(PressInteraction.Release(interaction)) }
        }
        onClick()
        return true
    }

    override fun onFocusEvent(focusState: FocusState) {
        if (focusState.isFocused) {
            // Gaining focus is a further trigger for creating the indication lazily.
            updateIndication()
        }
        focusableNode.onFocusEvent(focusState)
    }

    override fun onCancelPointerInput() {
        // Pointer cancellation ends an open hover at once with tryEmit, then lets the gesture
        // handler cancel its own state.
        delayedPress?.let { previousPress -> interactionSource?.tryEmit(HoverInteraction.Exit(previousPress)) }
        delayedPress = null
        pointerInputHandler?.onCancelPointerInput()
    }

    fun supportsKeyEvents(): Boolean {
        return true
    }

    /**
     * Nothing is intercepted in the preview phase; the Enter handling happens in onKeyEvent.
     */
    override fun onPreKeyEvent(keyEvent: KeyEvent): Boolean {
        return false
    }

    override val traverseKey: Any
        get() = identityKey

    companion object IdentityKey
}
