package unnamed;

import org.jetbrains.annotations.NotNull;

public final class MainHandlerHolder {
    /**
     * Delegate built by LazyFactory in LazyMode.NONE around MainHandlerFactory.
     */
    @NotNull
    public static final ConversationRepositoryRef mainHandler$delegate = LazyFactory.create(LazyMode.NONE, MainHandlerFactory.INSTANCE);
}
