/*
 * Immutable paragraph style options with value equality and a readable string form. They hold
 * whether font padding is included and an emoji support match mode. DEFAULT holds false and 0.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ParagraphStyleSettings {
    @NotNull
    public static final ParagraphStyleSettings DEFAULT = new ParagraphStyleSettings();
    public final boolean includeFontPadding;

    public final int emojiSupportMatch;

    public ParagraphStyleSettings() {
        this(0, false);
    }

    public ParagraphStyleSettings(int i) {
        this.includeFontPadding = false;
        this.emojiSupportMatch = 0;
    }

    public ParagraphStyleSettings(int i, boolean z) {
        this.includeFontPadding = z;
        this.emojiSupportMatch = i;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphStyleSettings)) {
            return false;
        }
        ParagraphStyleSettings paragraphStyleSettings = (ParagraphStyleSettings) other;
        return this.includeFontPadding == paragraphStyleSettings.includeFontPadding && this.emojiSupportMatch == paragraphStyleSettings.emojiSupportMatch;
    }

    public final int hashCode() {
        // The default (false, 0) hashes to 1237 * 31 + 0 = 38347, while (true, 0) gives 1231 * 31
        // = 38161.
        return Integer.hashCode(this.emojiSupportMatch) + (Boolean.hashCode(this.includeFontPadding) * 31);
    }

    @NotNull
    public final String toString() {
        // The emoji mode is printed through EmojiSupportMatch.toString rather than as its raw int.
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + EmojiSupportMatch.toString(this.emojiSupportMatch) + ')';
    }
}
