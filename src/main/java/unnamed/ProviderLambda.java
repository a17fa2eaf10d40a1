/*
 * Lazily produces one of three values, chosen by kind, from the captured source object.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class ProviderLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object source;

    public ProviderLambda(int p0, Object p1) {
        super(0);
        kind = p0;
        source = p1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String pattern = ((LazyPairHolder) source).pattern;
                // Flag 2 is Pattern.CASE_INSENSITIVE. A null pattern yields null instead of a
                // compiled Pattern.
                if (pattern != null) return Pattern.compile(pattern, 2);
                return null;
            case 1:
                RectSizeHolder holder = (RectSizeHolder) source;
                FF0 rect = (FF0) holder.rect.getValue();
                // The result is true only when both the rect and size values are non-null; a null
                // rect short-circuits to false.
                if (rect != null) {
                    return (IntSize) holder.size.getValue() != null;
                }
                return false;
            default:
                return (androidx.fragment.app.C) source;
        }
    }
}
