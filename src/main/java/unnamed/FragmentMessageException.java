/*
 * An exception about the given fragment, its message handed unchanged to FragmentException.
 */
package unnamed;

public final class FragmentMessageException extends FragmentException {
  public FragmentMessageException(final androidx.fragment.app.Fragment fragment, final String message) {
    super(fragment, message);
  }
}
