/*
 * Sealed hierarchy of exactly three final variants that carry the same two boolean flags and add
 * nothing of their own, so the cases differ only by subclass.
 */
package unnamed;

public abstract sealed class Flagged permits Flagged.VariantA, Flagged.VariantB, Flagged.VariantC {
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Both flags are fixed at construction, and each variant constructor forwards its two
     * arguments here in the same order.
     */
    public Flagged(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public static final class VariantA extends Flagged {

        public VariantA(boolean firstFlag, boolean secondFlag) {
            super(firstFlag, secondFlag);
        }
    }

    public static final class VariantB extends Flagged {

        public VariantB(boolean firstFlag, boolean secondFlag) {
            super(firstFlag, secondFlag);
        }
    }

    public static final class VariantC extends Flagged {

        public VariantC(boolean firstFlag, boolean secondFlag) {
            super(firstFlag, secondFlag);
        }
    }
}
