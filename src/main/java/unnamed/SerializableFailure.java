/*
 * A Failure subclass holding a description, with serial version 1.
 */
package unnamed;

public final class SerializableFailure extends Failure {
  public static final long serialVersionUID = 1L;

  public SerializableFailure(String description) {
    super(description);
  }
}
