/*
 * Abstract base that forwards a fragment and a tag string unchanged to FragmentException.
 */
package unnamed;

public abstract class TagFragmentBase extends FragmentException {

    public TagFragmentBase(androidx.fragment.app.Fragment fragmentManager, String tag) {
        super(fragmentManager, tag);
    }
}
