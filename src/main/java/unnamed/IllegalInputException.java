/*
 * Unchecked IllegalArgumentException subtype that carries a message and an optional cause.
 */
package unnamed;

public class IllegalInputException extends IllegalArgumentException {

   public IllegalInputException(String message) {
      super(message);
   }

   public IllegalInputException(String message, Throwable cause) {
      super(message, cause);
   }
}
