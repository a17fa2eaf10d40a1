package unnamed;

import androidx.compose.material.SnackbarDuration;
import org.jetbrains.annotations.NotNull;

/**
 * Only message and action are declared non-null; the title carries no such annotation.
 */
public interface MessagePrompt {

  // Shows the prompt.
  void show();
  // Dismisses the prompt.
  void dismiss();
  // Returns the title of this prompt.
  String getTitle();
  // Returns the message of this prompt.
  @NotNull
  String getMessage();
  // Returns the action for this prompt.
  @NotNull
  SnackbarDuration getAction();
}
