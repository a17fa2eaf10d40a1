/*
 * Callbacks for a text input session: state changes, session start with edit and IME action
 * listeners, show and hide, stop, focus bounds and layout updates. Methods with default bodies are
 * optional no-ops, so implementers override only what they need.
 */
package unnamed;

import java.util.List;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Matrix;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

public interface ScreenCallbacks {
    /**
     * previous carries no NotNull annotation and may be null, unlike current.
     */
    void onStateChanged(TextFieldValue previous, @NotNull TextFieldValue current);

    /**
     * editListener receives batches of edit commands, and actionListener receives the IME action
     * to perform.
     */
    void onSessionStart(@NotNull TextFieldValue state, @NotNull ImeOptions options, @NotNull Function1<? super List<? extends EditCommand>, Unit> editListener, @NotNull Function1<? super ImeAction, Unit> actionListener);

    default void onStart() {
    }

    default void onFocusBounds(@NotNull Rect bounds) {
    }

    void onStop();

    void onShow();

    void onHide();

    /**
     * matrixUpdater is given a Matrix, alongside the inner and outer bounds that are passed in.
     */
    default void onLayoutChanged(@NotNull TextFieldValue state, @NotNull OffsetMapping offsets, @NotNull TextLayoutResult layout, @NotNull Function1<? super Matrix, Unit> matrixUpdater, @NotNull Rect innerBounds, @NotNull Rect outerBounds) {
    }
}
