package unnamed;

/**
 * Keeps the index supplied at construction; the field is final and never changes afterwards.
 */
public final class IndexDisposable implements Disposable {
    public final int index;

    public IndexDisposable(int i) {
        this.index = i;
    }

    private final void clear() {
    }

    private final void release() {
    }

    @Override
    public void dispose() {
        int i = this.index;

    }
}
