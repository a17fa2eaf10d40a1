package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PaddingDefaults
{
    @NotNull
    public static final MapPadding DEFAULT;

    static {
        // Built once when the class loads and shared by all readers.
        DEFAULT = androidx.compose.foundation.layout.C.Code(0.0f, 0.0f, 3);
    }
}
