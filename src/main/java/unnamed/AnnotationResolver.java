package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Creates the indication for a given clickable node.
 */
public interface AnnotationResolver extends BaseResolver {

    @NotNull
    DefaultDebugIndication.Instance createIndication(@NotNull final ClickableNode clickableNode);

}
