package unnamed;

import androidx.media3.decoder.DecoderException;

/**
 * Each constructor forwards its arguments unchanged to the matching DecoderException constructor.
 */
public final class WrappedException extends DecoderException {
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
