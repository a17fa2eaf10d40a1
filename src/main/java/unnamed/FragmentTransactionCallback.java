/*
 * FragmentException subtype that passes the fragment and the string straight to its superclass.
 */
package unnamed;

public final class FragmentTransactionCallback extends FragmentException {
    public FragmentTransactionCallback(androidx.fragment.app.Fragment fragment, String s) {
        super(fragment, s);
    }
}
