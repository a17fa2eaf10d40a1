/*
 * Returns a view's AutofillId; View.getAutofillId exists from API level 26.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;

public final class AutofillHelper2 {
    public static AutofillId autofillIdOf(View view) {
        return view.getAutofillId();
    }
}
