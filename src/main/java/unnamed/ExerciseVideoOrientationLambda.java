/*
 * Coroutine body that adjusts the activity's screen orientation. When orientationState holds 1 it
 * lets the sensor choose the orientation; otherwise it clears any request and sets orientationLock
 * to 1. It completes in one step without suspending.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.premium.exercisevideo.videodetail.ExerciseVideoScreenKt$ExerciseVideoScreen$4$1$2", f = "ExerciseVideoScreen.kt", l = {}, m = "invokeSuspend")
public final class ExerciseVideoOrientationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DelegatingActivity activity;
    public final MutableIntState orientationState;
    public final MutableIntState orientationLock;

    public ExerciseVideoOrientationLambda(DelegatingActivity delegatingActivity, MutableIntState orientationState, MutableIntState orientationLock, Continuation<? super ExerciseVideoOrientationLambda> continuation) {
        super(2, (Continuation) continuation);
        this.activity = delegatingActivity;
        this.orientationState = orientationState;
        this.orientationLock = orientationLock;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // Each launch gets a fresh instance that shares the same activity and both state holders.
        return (Continuation<Unit>) (Continuation) new ExerciseVideoOrientationLambda(this.activity, this.orientationState, this.orientationLock, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds the instance and runs its body at once, with Unit as the resumed value.
        return ((ExerciseVideoOrientationLambda) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any orientation change.
        ResultKt.throwOnFailure(obj);
        if (this.orientationState.getIntValue() == 1) {
            // 4 is ActivityInfo.SCREEN_ORIENTATION_SENSOR, which follows the device's physical
            // rotation.
            this.activity.setRequestedOrientation(4);
        } else {
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which leaves the choice to the system; the
            // lock state is written only on this branch.
            this.activity.setRequestedOrientation(-1);
            this.orientationLock.setIntValue(1);
        }
        return Unit.INSTANCE;
    }
}
