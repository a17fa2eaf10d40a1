package unnamed;

/**
 * Each constructor forwards its arguments unchanged to the matching BaseException constructor.
 */
public final class WrappedException extends BaseException {
   public WrappedException(String message) {
      super(message);
   }

   public WrappedException(String message, Throwable cause) {
      super(message, cause);
   }

   public WrappedException(Throwable cause) {
      super(cause);
   }
}
