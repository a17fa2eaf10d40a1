package unnamed;

import androidx.core.provider.FontsContractCompat;

/**
 * Reads weight and italic style from a font entry for FontLoader's best-match search.
 */
public final class FontEntryStyle implements FontLoader.StyleExtractor<FontsContractCompat.FontInfo> {
    @Override
    public int getWeight(FontsContractCompat.FontInfo font) {
        return font.getWeight();
    }

    @Override
    public boolean isItalic(FontsContractCompat.FontInfo font) {
        return font.isItalic();
    }
}
