package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ContentProvider extends Modifier3.Element {
    /**
     * Modifier element that supplies a ContentModel, annotated as never null.
     */
    @NotNull
    ContentModel getContent();
}
