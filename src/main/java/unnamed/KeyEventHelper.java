/*
 * Turns D-pad key presses from physical input devices into focus moves, or into showing an input
 * session, attached to a Compose Modifier. onDpadKeyEvent wraps a handler that filters the native
 * event and matches its key through isKeyCode. It then calls FocusMover.moveFocus or shows
 * host.inputSession.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.InputDevice;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public final class KeyEventHelper {
    /**
     * Compares keyCode with the upper 32 bits of the value KeyMapping.toKeyValue produces for the
     * event's key code, not with the Android key code itself.
     */
    public static final boolean isKeyCode(int keyCode, KeyEvent keyEvent) {
        return (int) (KeyMapping.toKeyValue(keyEvent.getKeyCode()) >> 32) == keyCode;
    }

    @NotNull
    public static final Modifier onDpadKeyEvent(@NotNull Modifier modifier, @NotNull InputHost host, @NotNull FocusMover focusMover) {
        final class DpadKeyHandler extends Lambda implements Function1 {
            public DpadKeyHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // The handler reports whether the event was consumed. For the four movement keys
                // it returns moveFocus's result. For key 23 it returns true even when no input
                // session exists. For any other key, or a filtered-out event, it returns false.
                KeyEvent event = ((KeyEventWrapper) o).nativeEvent;
                InputDevice device = event.getDevice();
                boolean handled = false;
                // Only physical D-pad devices, key-down events, and not plain keyboard sources.
                if (device != null && device.supportsSource(513) && !device.isVirtual()
                        && KeyEventTypes.matches(KeyEventTypeReader.typeOf(event), 2)
                        && event.getSource() != 257) {
                    boolean isUp = KeyEventHelper.isKeyCode(19, event);
                    FocusMover mover = focusMover;
                    if (isUp) {
                        handled = mover.moveFocus(5);
                    } else if (KeyEventHelper.isKeyCode(20, event)) {
                        handled = mover.moveFocus(6);
                    } else if (KeyEventHelper.isKeyCode(21, event)) {
                        handled = mover.moveFocus(3);
                    } else if (KeyEventHelper.isKeyCode(22, event)) {
                        handled = mover.moveFocus(4);
                    } else if (KeyEventHelper.isKeyCode(23, event)) {
                        KeyboardSession session = host.inputSession;
                        if (session != null) {
                            session.show();
                        }
                        handled = true;
                    }
                }
                return handled;
            }
        }
        return androidx.compose.ui.input.key.Code.V(modifier, new DpadKeyHandler());
    }
}
