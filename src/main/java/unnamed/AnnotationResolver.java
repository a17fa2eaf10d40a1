package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.foundation.interaction.InteractionSource;

/**
 * Creates the indication for a given clickable node.
 */
public interface AnnotationResolver extends BaseResolver {

    @NotNull
    DefaultDebugIndication.Instance createIndication(@NotNull final InteractionSource clickableNode);

}
