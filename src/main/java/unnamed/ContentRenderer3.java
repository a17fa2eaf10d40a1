/*
 * Restart callback for the ActionButton composable: when invoked with a composer it calls
 * ActionButton again with the disclaimer text, configuration, click handler, modifier and style
 * captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ContentRenderer3 extends Lambda implements Function2 {
    public final String $disclaimerText;
    public final int $configuration;
    public final Function0<Unit> $onSignWithBankIdClick;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $style;

    /**
     * Constructor arguments come in a different order from the fields; callers pass configuration,
     * changed flags and style first, then modifier, text and handler.
     */
    public ContentRenderer3(final int $configuration, final int $$changed, final int $style, final Modifier $modifier, final String $disclaimerText, final Function0 $onSignWithBankIdClick) {
        super(2);
        this.$disclaimerText = $disclaimerText;
        this.$configuration = $configuration;
        this.$onSignWithBankIdClick = $onSignWithBankIdClick;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
        this.$style = $style;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed argument is ignored; the saved flags, with their lowest bit set, go
        // through updateChangedFlags instead.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
        HealthUiComponentsKt.ActionButton(this.$disclaimerText, this.$configuration, this.$onSignWithBankIdClick, this.$modifier, composer, changed, this.$style);
        return Unit.INSTANCE;
    }
}
