package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Both methods return a StreamWriter, so calls can be chained.
 */
public interface StreamWriter {
  /**
   * Writes a boolean value.
   *
   * @throws IOException if the flag could not be written.
   */
  @NonNull
  StreamWriter setFlag(boolean flag) throws IOException;

  /**
   * Writes a string value.
   *
   * @throws IOException if the value could not be written.
   */
  @NonNull
  StreamWriter writeString(String val) throws IOException;
}
