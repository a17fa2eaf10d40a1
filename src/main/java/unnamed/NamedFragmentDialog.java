/*
 * Passes a fragment and a name unchanged to the FragmentException constructor.
 */
package unnamed;

public final class NamedFragmentDialog extends FragmentException {

  public NamedFragmentDialog(androidx.fragment.app.Fragment fragment, String name) {
    super(fragment, name);
  }
}
