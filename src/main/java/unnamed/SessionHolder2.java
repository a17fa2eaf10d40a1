package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SessionHolder2 {

    public long timestampMillis;

    @NotNull
    public TextColor transport;

    @NotNull
    public FontFamilies.Resolver listener;

    @NotNull
    public Object payload;
    @NotNull
    public Density connection;
    @NotNull
    public LayoutDirection layoutDirection;
}
