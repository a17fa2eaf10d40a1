package unnamed;

/**
 * Passes the fragment and message unchanged to the TagFragmentBase constructor.
 */
public final class ErrorFragment extends TagFragmentBase {
  public ErrorFragment(final androidx.fragment.app.Fragment fragment, final String message) {
    super(fragment, message);
  }

}
