package unnamed;

import androidx.compose.ui.platform.ValueElementSequence;

import org.jetbrains.annotations.NotNull;

/**
 * Each holder creates its own ValueElementSequence once and never replaces it.
 */
public final class SharedStateHolder {

    @NotNull
    public final ValueElementSequence sharedState = new ValueElementSequence();
}
