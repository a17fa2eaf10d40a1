package unnamed;

/**
 * The fragment component's side for BankIdFragment6: HiltFragment casts its generated component to
 * this to fill the fragment's fields once, on attach.
 */
public interface ResultDispatcher4 {
    void dispatch(BankIdFragment6 handle);
}
