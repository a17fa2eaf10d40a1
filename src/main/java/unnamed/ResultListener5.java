package unnamed;

/**
 * The fragment component's side for RemoveAccountFragment: HiltComponentFragment casts the
 * component to this and hands itself to handle once, on attach, to have its members injected.
 */
public interface ResultListener5 {
    void handle(RemoveAccountFragment fragment);
}
