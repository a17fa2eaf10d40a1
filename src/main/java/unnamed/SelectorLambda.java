/*
 * Runs one of seven small actions on a stored object when invoked as a no-argument Kotlin
 * function, chosen by selector; store must have the type its case casts to, or invoke throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.State;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectorLambda extends Lambda implements Function0 {
    /**
     * Values 0 to 5 pick a case; every other value runs the last case.
     */
    public final int selector;
    public final Object store;
    public SelectorLambda(int i, Object obj) {
        super(0);
        this.selector = i;
        this.store = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (selector) {
            case 0:
                // Reads the State's current function at call time and wraps it.
                return new CallbackHolder((Function1) ((State) store).getValue());
            case 1:
                LazyPairHolder holder = (LazyPairHolder) store;
                String str = (String) holder.patternSource.getValue();
                // An absent pattern source yields null instead of a compiled pattern.
                if (str == null) {
                    return null;
                }
                // 2 = Pattern.CASE_INSENSITIVE
                return Pattern.compile(str, 2);
            case 2:
                ((BackHandler) store).handle();
                return Unit.INSTANCE;
            case 3:
                File file = (File) store;
                Locale locale = Locale.US;
                // Formats the read-failure message with the file's path under the US locale.
                return MiscHelper.formatLocalized(new Object[]{file.getPath()}, 1, locale, "Unable to read data from file: %s", "format(locale, this, *args)");
            case 4:
                androidx.compose.foundation.text.modifiers.V v = (androidx.compose.foundation.text.modifiers.V) store;
                v.w = null;
                androidx.compose.foundation.text.modifiers.V.P1(v);
                return Boolean.TRUE;
            case 5:
                ViewHolderAdapter viewHolderAdapter = (ViewHolderAdapter) store;
                // The position is read when the click is handled, so it matches the row's current
                // place in the adapter.
                viewHolderAdapter.listener.onItemClicked(viewHolderAdapter.getBindingAdapterPosition());
                return Unit.INSTANCE;
            default:
                ComposeViewHolder12 viewHolder = (ComposeViewHolder12) store;
                viewHolder.listener.onItemClicked(viewHolder.getBindingAdapterPosition());
                return Unit.INSTANCE;
        }
    }
}
