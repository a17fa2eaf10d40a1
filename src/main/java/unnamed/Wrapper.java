/*
 * Font retrieval result listener that holds only the FontLoaderState given at construction.
 */
package unnamed;

public final class Wrapper implements FontRetrievalCallback.ResultListener {

    public final FontLoaderState state;

    // Constructors
    public Wrapper(FontLoaderState state) {
        this.state = state;
    }
}
