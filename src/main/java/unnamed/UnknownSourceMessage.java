package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class UnknownSourceMessage extends LambdaBase<String> implements Function0<String> {

    public final String source;

    public UnknownSourceMessage(String str) {
        super(0);
        source = str;
    }

    /**
     * The message is formatted only when invoke is called.
     */
    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        // Locale.US keeps the formatted text the same on every device locale.
        Locale locale = Locale.US;
        return FormatHelper.format(new Object[]{source}, 1, locale, "You are using an unknown source %s for your events",
                "format(locale, this, *args)");
    }
}
