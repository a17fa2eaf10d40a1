/*
 * Offers a suspending getState that resumes with a Boolean Result, and a flow of PatientEntry list
 * Results.
 */
package unnamed;

import java.util.List;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public interface BooleanStateProvider {
    Object getState(@NotNull Continuation<? super Result<Boolean>> continuation);

    @NotNull
    FlowBuilder<Result<List<PatientEntry>>> getStateFlow();
}
