/*
 * A Compose restart lambda that calls ChildVaccineCategoriesScreen again with the captured UI
 * state, modifier, skip-button flag and four callbacks when its scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.elnefen.vaccine.models.UpcomingVaccination;
import se.elnefen.vaccine.models.VaccineCategory;
import androidx.compose.ui.Modifier;

public final class VaccinationListLambda extends ArityLambda implements Function2 {
    public final VaccineCategoriesUiState $uiState;
    public final Function1<VaccineCategory, Unit> $onCategoryClick;
    public final Function0<Unit> $onRetry;
    public final Function0<Unit> $onDismiss;
    public final Function1<UpcomingVaccination, Unit> $onVaccinationClick;
    public final Modifier $modifier;
    public final boolean $showSkipButton;
    /**
     * Both ints come from the original call; invoke adjusts only $snapShotType before reuse.
     */
    public final int $snapShotType;
    public final int $snapShotType1;

    /**
     * The parameter order differs from the field order: function0 is retry, function02 is dismiss,
     * function1 is category click and function12 is vaccination click, so callers must pass them
     * in that order.
     */
    public VaccinationListLambda(int i, int i2, Modifier modifier, VaccineCategoriesUiState uiState, Function0 function0, Function0 function02, Function1 function1, Function1 function12, boolean showSkipButton) {
        super(2);
        this.$uiState = uiState;
        this.$onCategoryClick = function1;
        this.$onRetry = function0;
        this.$onDismiss = function02;
        this.$onVaccinationClick = function12;
        this.$modifier = modifier;
        this.$showSkipButton = showSkipButton;
        this.$snapShotType = i;
        this.$snapShotType1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int is ignored. The first captured int gets its lowest bit set and goes
        // through updateChangedFlags; the second is passed through as is.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$snapShotType | 1);
        Modifier modifier = this.$modifier;
        boolean showSkipButton = this.$showSkipButton;
        VaccineCategoriesUiState uiState = this.$uiState;
        Function1<VaccineCategory, Unit> function1 = this.$onCategoryClick;
        Function0<Unit> function0 = this.$onRetry;
        Function0<Unit> function02 = this.$onDismiss;
        Function1<UpcomingVaccination, Unit> function12 = this.$onVaccinationClick;
        // The screen takes both ints and the composer first. It then takes modifier and state,
        // then retry and dismiss before the category and vaccination clicks, unlike the field
        // order.
        ChildVaccineCategoriesScreenKt.ChildVaccineCategoriesScreen(i, this.$snapShotType1, (Composer) obj, modifier, uiState, function0, function02, function1, function12, showSkipButton);
        return Unit.INSTANCE;
    }
}
