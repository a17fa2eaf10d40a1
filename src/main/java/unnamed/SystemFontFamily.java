package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A font family the platform provides under a generic name such as "serif"; fontFamilyName is the
 * name it is known by in code.
 */
public final class SystemFontFamily extends TypefaceFamily {
    @NotNull
    public final String name;
    @NotNull
    public final String fontFamilyName;

    public SystemFontFamily(@NotNull String name, @NotNull String fontFamilyName) {
        this.name = name;
        this.fontFamilyName = fontFamilyName;
    }
}
