package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LocalLifecycleOwnerHolder {
    /**
     * The default provider always throws, so a read with no value supplied fails.
     */
    @NotNull
    public static final ZS1 LocalLifecycleOwner = new ZS1<>(DefaultLifecycleOwnerProvider.INSTANCE);

}
