/*
 * Implements each TextWatcher callback with an empty body. The class is not final, so subclasses
 * can override just the callbacks they use.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

/** TextWatcher that ignores all text changes. */
public class NoOpTextWatcher implements TextWatcher {
  @Override
  public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(@NonNull Editable editable) {}
}
