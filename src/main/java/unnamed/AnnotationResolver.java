/*
 * An Indication whose createIndication returns a DefaultDebugIndicationInstance for a given
 * InteractionSource.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.InteractionSource;

public interface AnnotationResolver extends Indication {

    @NotNull
    DefaultDebugIndication.DefaultDebugIndicationInstance createIndication(@NotNull final InteractionSource clickableNode);

}
