/*
 * Packs several no-argument callbacks into one class: actionId picks the branch in invoke and
 * payload is the object that branch works on, so each id needs a payload of the matching type. Ids
 * 1 and 2 return a built value; the others act and return Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.inputmethod.BaseInputConnection;

import java.io.File;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BranchingAction extends Lambda implements Function0 {
    public final int actionId;
    public final Object payload;

    public BranchingAction(int i, Object obj) {
        super(0);
        this.actionId = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        // A payload of the wrong type throws ClassCastException. Any id other than 0, 1 or 2 falls
        // to the default branch, which reports a click at the holder's adapter position.
        switch (this.actionId) {
            case 0:
                ((BackHandler) this.payload).handleBack();
                return Unit.INSTANCE;
            case 1:
                Locale locale = Locale.US;
                return MiscHelper.formatLocalized(new Object[]{((File) this.payload).getPath()}, 1, locale, "Unable to write data to file: %s", "format(locale, this, *args)");
            case 2:
                return new BaseInputConnection(((InputHost) this.payload).view, false);
            default:
                BindingHolder holder = (BindingHolder) this.payload;
                holder.listener.onClick(holder.getBindingAdapterPosition());
                return Unit.INSTANCE;
        }
    }
}
