/*
 * Applies a text transformation and checks its offset mapping before use. transform filters the
 * text, samples mappings in both directions, and the two check methods throw IllegalStateException
 * when a result falls outside [0, length] of the other text; otherwise the mapping is wrapped
 * together with both text lengths.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import org.jetbrains.annotations.NotNull;

public final class OffsetMappingHelper {
    @NotNull
    public static final OffsetMapping IDENTITY = new OffsetMapping(IntMapping.Companion.IDENTITY, 0, 0);

    @NotNull
    public static final TransformedText transform(@NotNull TextTransformation textTransformation, @NotNull AnnotatedString annotatedText) {
        TransformedText transformed = textTransformation.filter(annotatedText);
        int length = annotatedText.getText().length();
        AnnotatedString annotatedText2 = transformed.text;
        int length2 = annotatedText2.getText().length();
        // only the first 100 offsets and the end offset are validated
        int limit = Math.min(length, 100);
        for (int i = 0; i < limit; i++) {
            checkOriginalToTransformed(transformed.mapping.originalToTransformed(i), length2, i);
        }
        // The end offset is always checked too; e.g. original length 3 and transformed length 5
        // check offsets 0, 1, 2 and 3, each result within [0, 5].
        checkOriginalToTransformed(transformed.mapping.originalToTransformed(length), length2, length);
        int limit2 = Math.min(length2, 100);
        for (int i2 = 0; i2 < limit2; i2++) {
            checkTransformedToOriginal(transformed.mapping.transformedToOriginal(i2), length, i2);
        }
        checkTransformedToOriginal(transformed.mapping.transformedToOriginal(length2), length, length2);
        return new TransformedText(annotatedText2, new OffsetMapping(transformed.mapping, annotatedText.getText().length(), annotatedText2.getText().length()));
    }

    public static final void checkTransformedToOriginal(int i, int i2, int i3) {
        // Both bounds are inclusive, so mapping to exactly the other text's length is accepted.
        if (i < 0 || i > i2) {
            String message = "OffsetMapping.transformedToOriginal returned invalid mapping: " + i3 + " -> " + i + " is not in range of original text [0, " + i2 + ']';
            throw new IllegalStateException(message.toString());
        }
    }

    public static final void checkOriginalToTransformed(int i, int i2, int i3) {
        if (i < 0 || i > i2) {
            String message = "OffsetMapping.originalToTransformed returned invalid mapping: " + i3 + " -> " + i + " is not in range of transformed text [0, " + i2 + ']';
            throw new IllegalStateException(message.toString());
        }
    }
}
