/*
 * Click listener whose kind selects the action. Kind 0 toggles password masking on a
 * PasswordField's TextView, and any other kind passes the target to a static call.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * 0 means target is a PasswordField; any other value means target is cast to
     * androidx.media3.ui.I.
     */
    public final int kind;
    public final Object target;

    public ClickHandler2(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PasswordField passwordField = (PasswordField) this.target;
                TextView textView = passwordField.textView;
                if (textView != null) {
                    // The cursor end is saved before the transformation method is swapped and
                    // restored afterwards so it stays in place. A negative value, meaning no
                    // selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = passwordField.textView;
                    // An active password transformation is removed to reveal the text; any other
                    // transformation, or none, is replaced by the password one to hide it.
                    if (currentView != null && currentView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordField.textView.setTransformationMethod(null);
                    } else {
                        passwordField.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordField.textView.setSelection(selectionEnd);
                    }
                    passwordField.refresh();
                }
                break;
            default:
                androidx.media3.ui.I.Code((androidx.media3.ui.I) this.target);
                break;
        }
    }
}
