/*
 * Extractor factory whose constructor always sets kind to 1, so createExtractors takes its default
 * branch and returns a single ExtractorTwo. normalizeKind returns its argument for 1 to 4.
 */
package unnamed;

public final class ProviderFactory implements ExtractorsFactory, Updater.Callback {

    public final int kind;

    public static int normalizeKind(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        // throw null raises NullPointerException, so any value outside 1 to 4, such as 0 or 5,
        // fails here.
        throw null;
    }

    public ProviderFactory(Event.Builder builder, Exception exception) {
        this.kind = 1;
    }

    @Override
    public Extractor[] createExtractors() {
        switch (this.kind) {
            case 0:
                return new Extractor[] {new ExtractorOne()};
            default:
                return new Extractor[] {new ExtractorTwo()};
        }
    }

    @Override
    public void invoke(Object result) {
        ((Event) result).getClass();
    }
}
