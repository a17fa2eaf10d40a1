package unnamed;

public final class ThemeHolder {
    /**
     * Shared mutable static, null until something assigns it.
     */
    public static ComposableContent content;
}
