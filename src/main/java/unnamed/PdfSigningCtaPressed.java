/*
 * Defines a singleton event constant whose dotted key is handed to the NamedAttributes
 * constructor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PdfSigningCtaPressed extends NamedAttributes {

    @NotNull
    public static final PdfSigningCtaPressed PDF_SIGNING_CTA_PRESSED = new PdfSigningCtaPressed("listing.pdf_signing.cta_pressed");

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any PdfSigningCtaPressed equals any other, whatever name it was built with, and the
        // constant hashCode keeps hashing consistent with that.
        if (!(obj instanceof PdfSigningCtaPressed)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -2058736525;
    }

    @NotNull
    public final String toString() {
        return "PdfSigningCTAPressed";
    }

    public PdfSigningCtaPressed(String s) {
        super(s);
    }
}
