package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed color constants, built once when the class loads and never reassigned.
 */
public final class ThemeColors {
    @org.jetbrains.annotations.NotNull
    public static final ColorSpec PRIMARY;
    @org.jetbrains.annotations.NotNull
    public static final ColorSpec SECONDARY;
    @org.jetbrains.annotations.NotNull
    public static final DefaultSpec DEFAULT_HOLDER;
    
    static {
        PRIMARY = new ColorSpec(0.4F, 0.0F, 0.2F);
        SECONDARY = new ColorSpec(0.0F, 0.0F, 0.2F);
        new ColorSpec(0.4F, 0.0F, 1.0F);
        DEFAULT_HOLDER = new DefaultSpec();
    }
}
