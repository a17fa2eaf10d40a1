/*
 * Stores the suspended state of ExerciseCategoriesViewModel's category loading between suspension
 * points. When resumed, invokeSuspend saves the incoming result, sets the top bit of label and
 * re-enters loadCategories with this same object, which carries label, the saved view model
 * reference and the outer view model.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.premium.exercisevideo.categories.ExerciseCategoriesViewModel", f = "ExerciseCategoriesViewModel.kt", l = {50}, m = "onLoadCategories")
public final class LoadCategoriesContinuation extends ContinuationImpl
{
    public int label;
    public Object result;
    public ExerciseCategoriesViewModel viewModelRef;
    public final ExerciseCategoriesViewModel outer;

    public LoadCategoriesContinuation(ExerciseCategoriesViewModel viewModel, Continuation<? super LoadCategoriesContinuation> continuation)
    {
        super((Continuation) continuation);
        outer = viewModel;
    }
    @Override
    public final Object invokeSuspend(@NotNull Object result)
    {
        this.result = result;
        // The top bit is set on every resume before control goes back into loadCategories.
        label |= 0x80000000;
        return ExerciseCategoriesViewModel.loadCategories(outer, this);
    }
}
