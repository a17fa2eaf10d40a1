package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The runtime's StateFlow.collectAsState in its compiled form (default coroutine context), for
 * Kotlin code in compiled Compose form.
 */
public final class FlowStates {
    private FlowStates() {
    }

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, null, composer, changed, 1);
    }
}
