/*
 * A violation against the given fragment, its message passed unchanged to TagFragmentBase.
 */
package unnamed;

public final class FragmentErrorViolation extends TagFragmentBase {
  public FragmentErrorViolation(final androidx.fragment.app.Fragment fragment, final String message) {
    super(fragment, message);
  }

}
