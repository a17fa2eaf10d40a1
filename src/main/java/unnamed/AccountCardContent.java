/*
 * Renders the vaccination dose form as a composable lambda. invoke receives the Composer and
 * change flags and reads the name, clinic name and chosen date from the captured UiState. It
 * passes them, with the captured ClinicList, callbacks and $past string, to
 * VaccineDoseScreenKt.DoseForm, then adds a full-width spacer through IndexUtils.space. All
 * captured values are final, so each instance always shows the state it was built with.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class AccountCardContent extends Lambda implements Function2 {
    public final ClinicList<String> $this_InputLive;
    public final Function1<Integer, Unit> $this_InputLive3;
    public final Function0<Unit> $this_debounce;
    public final Function1<String, Unit> $this_forEach;
    public final String $past;
    public final AddVaccinationViewModel.UiState $uiState;

    public AccountCardContent(AddVaccinationViewModel.UiState uiState, ClinicList clinicList, Function1 function1, Function0 function0, Function1 function12, String str) {
        super(2);
        this.$uiState = uiState;
        this.$this_InputLive = clinicList;
        this.$this_InputLive3 = function1;
        this.$this_debounce = function0;
        this.$this_forEach = function12;
        this.$past = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked flags equal 2 and the composer reports skipping, the whole body is
        // skipped and the earlier output stays.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AddVaccinationViewModel.UiState uiState = this.$uiState;
            String name = uiState.name;
            String clinic = uiState.clinicName;
            // DoseForm receives a non-null clinic, so a missing clinic name becomes an empty
            // string.
            if (clinic == null) {
                clinic = "";
            }
            LocalDate localDate = this.$uiState.chosenDate;
            // With no chosen date, null is passed on instead of a formatted string.
            String formattedDate = localDate != null ? DateUtilsKt.formatDate(localDate) : null;
            VaccineDoseScreenKt.DoseForm(name, clinic, this.$this_InputLive, this.$this_InputLive3, this.$this_debounce, this.$this_forEach, null, this.$past, formattedDate, composer, 0, 64);
            IndexUtils.space(composer, DropdownScope.fillWidth(Modifier.Companion, 1.0f));
        }
        return Unit.INSTANCE;
    }
}
