/*
 * A dialog type that adds nothing to DialogBase; all its behaviour comes from the base class.
 */
package unnamed;

public final class GooglePlayErrorDialog extends DialogBase {
}
