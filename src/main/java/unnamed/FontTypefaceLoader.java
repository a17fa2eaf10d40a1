/*
 * Adds nothing to BaseDecoder; the constructor only forwards its int.
 */
package unnamed;

public final class FontTypefaceLoader extends BaseDecoder {
    public FontTypefaceLoader(int i) {
        super(i);
    }
}
