package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import se.elnefen.clinic.models.ClinicInformation;
import se.elnefen.clinic.models.ClinicListingsData;

public interface ClinicRepository {
    @NotNull
    ChannelFlowTransformLatest observeClinics();

    Object fetchClinics(@NotNull Continuation<? super Result<? extends List<ClinicInformation>>> continuation);

    Object fetchClinic(@NotNull String str, @NotNull Continuation<? super Result<ClinicInformation>> continuation);

    Object refreshClinic(@NotNull String str, @NotNull Continuation<? super Result<ClinicInformation>> continuation);

    Object fetchClinicListings(@NotNull Continuation<? super Result<ClinicListingsData>> continuation);

    void selectClinic(@NotNull String str);

    FlowBuilder createSource(@NotNull Region2 state);
}
