/*
 * A single Function0 whose kind selects the behaviour. Kind 0 calls perform on a Host target and
 * returns Unit, and kind 1 returns the List held as the first value of a PairStateHolder's pair.
 * Any other kind returns a message built with Locale.US from a File target's path. The target's
 * type must match kind, or the cast fails.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MergedSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public MergedSupplier(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        List list;
        switch (this.kind) {
            case 0:
                ((Host) this.target).perform();
                return Unit.INSTANCE;
            case 1:
                Pair pair = (Pair) ((PairStateHolder) this.target).pairState.getValue();
                // A null pair or a null first value yields a new empty ArrayList instead.
                if (!(pair == null || (list = (List) pair.getFirst()) == null)) {
                    return list;
                }
                return new ArrayList<>();
            default:
                return MiscHelper.formatLocalized(new Object[]{((File) this.target).getPath()}, 1, Locale.US, "Unable to read data from file: %s", "format(locale, this, *args)");
        }
    }
}
