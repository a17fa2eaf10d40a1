/*
 * Forwards autofill calls to ViewStructure and AutofillValue through one shared instance. Each
 * method makes a single call on its first argument and returns that call's result unchanged, and
 * no state is kept between calls.
 */
package unnamed;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import org.jetbrains.annotations.NotNull;

public final class AutofillHelper {
    @NotNull
    public static final AutofillHelper INSTANCE = new AutofillHelper();

    public final boolean isToggle(@NotNull AutofillValue value) {
        return value.isToggle();
    }

    public final void setAutofillHints(@NotNull ViewStructure viewStructure, @NotNull String[] autofillHints) {
        viewStructure.setAutofillHints(autofillHints);
    }

    public final AutofillId getAutofillId(@NotNull ViewStructure root) {
        return root.getAutofillId();
    }

    @NotNull
    public final CharSequence getTextValue(@NotNull AutofillValue autofillValue) {
        return autofillValue.getTextValue();
    }

    public final void setAutofillType(@NotNull ViewStructure root, int autofillType) {
        root.setAutofillType(autofillType);
    }

    public final boolean isList(@NotNull AutofillValue autofillValue) {
        return autofillValue.isList();
    }

    /**
     * The int goes straight through as ViewStructure.setAutofillId's virtual id under the given
     * parent id.
     */
    public final void setAutofillId(@NotNull ViewStructure root, @NotNull AutofillId autofillId, int suffix) {
        root.setAutofillId(autofillId, suffix);
    }

    public final boolean isDate(@NotNull AutofillValue autofillValue) {
        return autofillValue.isDate();
    }

    public final boolean isText(@NotNull AutofillValue autofillValue) {
        return autofillValue.isText();
    }
}
