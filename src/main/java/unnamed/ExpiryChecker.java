/*
 * Returns false only when the text style has platform paragraph settings whose emojiSupportMatch
 * value is 1. A missing platform style or missing paragraph settings gives true.
 */
package unnamed;

public final class ExpiryChecker {
    public static final boolean isDefaultWeight(TextStyle textStyle) {
        ParagraphStyleSettings paragraphStyleSettings;
        TextStyleSettings textStyleSettings = textStyle.platformStyle;
        EmojiSupportMatch emojiSupportMatch = null;
        if (textStyleSettings != null && (paragraphStyleSettings = textStyleSettings.paragraphStyle) != null) {
            emojiSupportMatch = new EmojiSupportMatch(paragraphStyleSettings.emojiSupportMatch);
        }
        return !(emojiSupportMatch != null && emojiSupportMatch.value == 1);
    }
}
