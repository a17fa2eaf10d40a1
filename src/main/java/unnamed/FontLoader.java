/*
 * Builds Typefaces from font resources and picks the closest face from a set of fonts.
 * createFromResources copies a resource into a temporary file, loads the typeface from that file
 * and deletes the file afterwards. findBestEntry passes FontInfo arrays to the generic
 * findBestMatch, with a FontEntryStyle extractor that supplies each font's weight and italic flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helper class for creating a {@link Typeface} from fonts or resources.
 */
public class FontLoader {
    /**
     * Supplies the weight and italic flag that findBestMatch scores each font by, so the same
     * search works for any font type.
     */
    public interface StyleExtractor<T> {
        /**
         * Returns the weight of the given font.
         */
        int getWeight(T font);

        /**
         * Returns true if the given font is italic.
         */
        boolean isItalic(T font);
    }

    public FontLoader() {
        new ConcurrentHashMap<>();
    }

    public Typeface createFromResources(
            final Context context, final Resources resources, final int id, final String path,
            final int style) {
        final File tmpFile = TypefaceCompatUtil.getTempFile(context);
        // Returns null when no temporary file is available, when the copy fails, or when loading
        // throws a RuntimeException. Once the file exists, it is deleted in every case.
        if (tmpFile == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.copyToFile(tmpFile, resources, id)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public Typeface createFromFonts(Context context, @NonNull FontsContractCompat.FontInfo[] fonts, int style) {
        throw null;
    }

    public Typeface createFromFontInfo(
            Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources, int style) {
        throw null;
    }

    public FontsContractCompat.FontInfo findBestEntry(int style, FontsContractCompat.FontInfo[] fonts) {
        return findBestMatch(fonts, style, new FontEntryStyle());
    }

    /** Picks the font closest to the requested weight and italic style. */
    public static <T> T findBestMatch(T[] fonts, int style,
                                      StyleExtractor<T> fontFamilyLike) {
        // Requests without the bold bit target weight 400, and bold requests target 700.
        final int targetWeight = (style & Typeface.BOLD) == 0
                ? 400
                : 700;
        final boolean targetItalic = (style & Typeface.ITALIC) != 0;
        T best = null;
        int bestScore = Integer.MAX_VALUE;
        for (int i = 0; i < fonts.length; ++i) {
            final T font = fonts[i];
            final int weightDiff = Math.abs(fontFamilyLike.getWeight(font) - targetWeight);
            final int italicDiff = fontFamilyLike.isItalic(font) == targetItalic ? 0 : 1;
            // Weight distance is doubled, so it always outweighs italic: an italic mismatch costs
            // 1, while a weight gap of even 1 costs 2. E.g. for a bold italic request, an upright
            // 600 font scores 201 and an italic 700 font scores 0.
            final int score = weightDiff * 2 + italicDiff;
            // The strict comparison keeps the earliest font on ties; an empty array returns null.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }
}
