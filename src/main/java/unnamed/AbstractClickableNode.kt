package unnamed

import android.view.KeyEvent
import kotlinx.coroutines.launch
import androidx.compose.foundation.interaction.MutableInteractionSource as ClickableNode
import androidx.compose.ui.focus.FocusEventNode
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
    var interactionSource: ClickableNode?,
    var indicationFactory: AnnotationResolver?,
    enabled: Boolean,
    label: String?,
    role: RippleState?,
    onClick: () -> Unit
) : DelegatingNodeBase(), SemantixNode, KeyEventNode, FocusEventNode, SemanticsProviderNode, IdentifiedNode {
    /**
     * The setters are private so that changes go through updateNode, which invalidates semantics
     * where needed.
     */
    var enabled = enabled
        private set
    var label = label
        private set
    var role = role
        private set
    var onClick = onClick
        private set

    /**
     * Created on the first pointer event and delegated once. Later events reuse it.
     */
    internal var pointerInputHandler: ReleasableCallback? = null

    // indication
    internal var indicationInstance: SessionBase? = null

    internal var pressStart: PressStart? = null
    internal var delayedPress: HoverEnter? = null
    private val focusState = EnabledModifier()
    private val focusableNode = SizedSet(interactionSource)
    /**
     * Holds one press per key code, so a repeated Down on a held key starts no second press.
     */
    internal val pressedKeys = mutableMapOf<KeyHashComparatorKey, PressStart>() // keyboard
    internal var pressPosition = 0L

    // keep track if interactionSource changed from a user provided interactionSource
    internal var originalSource: ClickableNode? = interactionSource
    // track when indication needs to be created internally, which can be the case
    // if the interactionSource was not provided by user
    internal var ownsSource: Boolean = originalSource == null && indicationFactory != null

    /**
     * Every instance returns the same companion object as its identity.
     */
    val identityKey: Any = IdentityKey

    /**
     * Hook for subclasses to add semantics; called at the end of [applySemantics].
     */
    open fun SemanticsPropertyReceiver.applyAdditionalSemantics() { }

    abstract suspend fun PointerInputScope.handlePointerInput()

    override fun onAttach() {
        // When the node owns its source, the indication is created lazily on the first pointer,
        // key or focus event. Otherwise it is created here on attach.
        if (!ownsSource) updateIndication()
        // The focus delegates are attached only while enabled. updateNode adds or removes them
        // when enabled flips.
        if (enabled) {
            delegate(focusState)
            delegate(focusableNode)
        }
    }

    override val shouldMergeDescendantSemantics: Boolean get() = false

    override fun onDetach() {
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
        bounds: Long
    ) {
        // center of the bounds: half width in the high and half height in the low 32 bits
        val center = (bounds shr 33 shl 32) or ((bounds shl 32 shr 33) and 0xffffffffL)
        pressPosition = LocationKey((center shr 32).toInt(), (center and 0xffffffffL).toInt())

        updateIndication()

        if (enabled && pass == PointerEventPass.Main) {
            if (pointerEvent.type == PointerEventKind.Enter) {
                scope.launch {
                    // delayedPress being set means a hover is already active, so a second Enter
                    // emits nothing.
                    if (delayedPress == null) {
                        val hover = HoverEnter()
                        val source = interactionSource
                        if (source != null) {
                            scope.launch { source.emit(hover) }
                        }
                        delayedPress = hover
                    }
                }
            } else if (pointerEvent.type == PointerEventKind.Exit) {
                scope.launch {
                    delayedPress?.let { previousPress ->
                        val exit = PlaceholderMarker(previousPress)
                        val source = interactionSource
                        if (source != null) {
                            scope.launch { source.emit(exit) }
                        }
                        delayedPress = null
                    }
                }
            }
        }

        // The handler is created lazily and delegated once. Every event is forwarded to it.
        if (pointerInputHandler == null) {
            pointerInputHandler = PointerInputHandlerNode(null, null, null) {
                handlePointerInput()
            }.also { delegate(it) }
        }
        pointerInputHandler?.onPointerEvent(pointerEvent, pass, bounds)
    }

    /**
     * Uses tryEmit because this also runs from onDetach and updateNode, outside a coroutine. The
     * state is cleared afterwards so nothing is ended twice.
     */
    internal fun disposeInteractions() {
        interactionSource?.let { source ->
            pressStart?.let { press -> source.tryEmit(FocusStart(press)) }
            delayedPress?.let { hover -> source.tryEmit(PlaceholderMarker(hover)) }
            for (focus in pressedKeys.values) {
                source.tryEmit(FocusStart(focus))
            }
        }
        pressStart = null
        delayedPress = null
        pressedKeys.clear()
    }

    /**
     * Creates the [SessionBase] if needed.
     */
    internal fun updateIndication() {
        // if the current instance is set it is always valid
        if (indicationInstance != null) return

        // if the new instance should be created create it
        if (indicationFactory != null) {
            // Creates an internal source when none was provided. onDetach drops it again.
            if (interactionSource == null) {
                interactionSource = ClickableNodeImpl()
            }
            focusableNode.applyTo(interactionSource)
            val instance = indicationFactory!!.createInstance(interactionSource!!)
            delegate(instance)
            indicationInstance = instance
        }
    }

    override fun applySemantics(vi: SemanticsPropertyReceiver) {
        role?.let { SemanticsSetters.setRole(vi, it.value) }
        vi.set(SemanticsActionKeys.OnClick, ValueHolder(label) { onClick() })
        if (enabled) {
            focusableNode.applySemantics(vi = vi)
        } else {
            vi.set(SemanticsPropertyKeys.Disabled, Unit)
        }
        vi.applyAdditionalSemantics()
    }

    fun updateNode(
        interactionSource: ClickableNode?,
        indicationFactory: AnnotationResolver?,
        enabled: Boolean,
        label: String?,
        role: RippleState?,
        onClick: () -> Unit
    ) {
        var resetPointerInputHandling = false

        // In-flight interactions are ended on the old source before switching to the new one.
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
                // Disabling ends any press, hover or key press still active.
                disposeInteractions()
            }
            coordinatorFor(this).invalidateSemantics()
            this.enabled = enabled
        }
        if (this.label != label) {
            this.label = label
            coordinatorFor(this).invalidateSemantics()
        }
        if (this.role != role) {
            this.role = role
            coordinatorFor(this).invalidateSemantics()
        }

        this.onClick = onClick

        // ownsSource is recomputed only when the provided source or the factory has changed in a
        // way that flips it.
        val indicationNeedsUpdate = ownsSource !=
                ((originalSource == null) && (indicationFactory != null))

        if (indicationNeedsUpdate) {
            ownsSource = originalSource == null && indicationFactory != null
            if (!ownsSource && indicationInstance == null) {
                resetPointerInputHandling = true
            }
        }

        if (resetPointerInputHandling) {
            // If it's gone from non-null to null, don't make a new instance.
            if (indicationInstance != null || !ownsSource) {
                indicationInstance?.let { undelegate(it) }
                indicationInstance = null
                updateIndication()
            }
        }

        // Keeps the focusable delegate on the current source, which may be the internal one.
        focusableNode.applyTo(this.interactionSource)
    }

    override fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        updateIndication()
        if (enabled && keyEvent.eventType == KeyEventKind.Down) {
            // DPAD_CENTER, ENTER and NUMPAD_ENTER
            val nativeKeyCode = (keyEvent.keyValue.value shr 32).toInt()
            if (nativeKeyCode == 23 || nativeKeyCode == 66 || nativeKeyCode == 160) {
                // Only the first Down for a key code is consumed. Repeats while it is held return
                // false.
                if (!pressedKeys.containsKey(KeyHashComparatorKey(keyEvent.getKeyCode()))) {
                    val interaction = PressStart(pressPosition)
                    pressedKeys.put(KeyHashComparatorKey(keyEvent.getKeyCode()), interaction)
                    if (interactionSource != null) {
                        scope.launch {
                            interactionSource?.emit(interaction)
                        }
                    }
                    return true
                }
                return false
            }
        }
        if (!enabled || keyEvent.eventType != KeyEventKind.Up) {
            return false
        }
        val nativeKeyCode = (keyEvent.keyValue.value shr 32).toInt()
        if (nativeKeyCode != 23 && nativeKeyCode != 66 && nativeKeyCode != 160) {
            return false
        }
        // onClick runs on Up even when no matching Down was recorded.
        val interaction = pressedKeys.remove(KeyHashComparatorKey(keyEvent.getKeyCode()))
        if (interaction != null && interactionSource != null) {
            scope.launch { interactionSource?.emit(FocusEnd(interaction)) }
        }
        onClick()
        return true
    }

    override fun onFocusEvent(focusState: FocusState) {
        if (focusState.isFocused) {
            updateIndication()
        }
        focusableNode.onFocusEvent(focusState)
    }

    override fun onReset() {
        // Only the hover is ended here. Pressed keys and pressStart are left as they are.
        delayedPress?.let { previousPress -> interactionSource?.tryEmit(PlaceholderMarker(previousPress)) }
        delayedPress = null
        pointerInputHandler?.onReset()
    }

    override fun supportsKeyEvents(): Boolean {
        return true
    }

    override fun onPreKeyEvent(keyEvent: KeyEvent): Boolean {
        return false
    }

    override fun getIdentity(): Any {
        return identityKey
    }

    companion object IdentityKey
}
