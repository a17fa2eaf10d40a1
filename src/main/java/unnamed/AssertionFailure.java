/*
 * Unchecked Error carrying only a message, for failed internal assertions.
 */
package unnamed;

public final class AssertionFailure extends Error {

  public AssertionFailure(String msg) {
    super(msg);
  }
}
