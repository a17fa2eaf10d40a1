/*
 * Holds the paused state of the video-loading suspend function in ExerciseCategoryViewModel so it
 * can be re-entered. The L$ fields keep locals such as the section, iterators, collections, item
 * data and strings across suspension points. result carries the value to resume with.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

import se.elnefen.premium.exercisevideo.service.ExerciseVideoCategory;

@DebugMetadata(c = "se.elnefen.premium.exercisevideo.detailcategory.ExerciseCategoryViewModel", f = "ExerciseCategoryViewModel.kt", l = {71,
        96, 106}, m = "onLoadVideos")
public final class OnLoadVideosContinuation extends ContinuationImpl {
    public Object L$0;
    public ExerciseCategoryViewModel.Section L$1;
    public Iterator L$2;
    public Collection L$3;
    public ExerciseVideoCategory L$4;
    public ExerciseCategoryViewModel L$5;
    public UiStateFlow L$6;
    public Collection L$7;
    public CategoryItem.Data L$8;
    public VideoItem.Data L$9;
    public String L$10;
    public String L$11;
    public String L$12;
    public Collection L$13;
    public Object result;
    public int label;
    public final ExerciseCategoryViewModel this$0;

    public OnLoadVideosContinuation(ExerciseCategoryViewModel exerciseCategoryViewModel, Continuation<? super OnLoadVideosContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = exerciseCategoryViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits unchanged, then re-enters
        // loadVideos with this same continuation object.
        this.label |= Integer.MIN_VALUE;
        return ExerciseCategoryViewModel.loadVideos(this.this$0, this);
    }
}
