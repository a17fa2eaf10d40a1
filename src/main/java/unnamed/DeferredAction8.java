/*
 * A no-argument function whose work is picked by kind. Kinds 0 and 1 build a US-locale message
 * from a File path or a String through MiscHelper.formatLocalized. Any other kind reports a
 * ViewHolderAdapter's binding position to its listener and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.io.File;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction8 extends Lambda implements Function0 {
    /**
     * kind decides how payload is cast in invoke, so a kind paired with the wrong payload type
     * fails with ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public DeferredAction8(int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Object[] objArr = {((File) payload).getPath()};
                Locale locale = Locale.US;
                return MiscHelper.formatLocalized(objArr, 1, locale, "Unable to delete file: %s", "format(locale, this, *args)");
            case 1:
                Object[] objArr2 = {(String) payload};
                Locale locale2 = Locale.US;
                return MiscHelper.formatLocalized(objArr2, 1, locale2, "Error while trying to deserialize the NDK Crash info: %s", "format(locale, this, *args)");
            // Every kind other than 0 and 1 lands here, so payload must be a ViewHolderAdapter.
            default:
                ViewHolderAdapter viewHolderAdapter = (ViewHolderAdapter) payload;
                viewHolderAdapter.listener.onItemSelected(viewHolderAdapter.getBindingAdapterPosition());
                return Unit.INSTANCE;
        }
    }
}
