/*
 * Runs the one-time injection step for an exercise-video activity once its context becomes
 * available; the injected flag makes repeat callbacks do nothing.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import se.elnefen.premium.exercisevideo.videodetail.ExerciseVideoActivity;

public final class ExerciseVideoInjector implements OnContextAvailableListener {
    public final InjectableActivity injectable;

    public ExerciseVideoInjector(InjectableActivity injectableActivity) {
        this.injectable = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.injectable;
        if (!injectableActivity.injected) {
            // The flag is set before the component is fetched, so a later callback skips this
            // block even if a cast below throws.
            injectableActivity.injected = true;
            ExerciseVideoActivityInjector injector = (ExerciseVideoActivityInjector) injectableActivity.generatedComponent();
            // Throws ClassCastException if the activity is not an ExerciseVideoActivity.
            ExerciseVideoActivity exerciseVideoActivity = (ExerciseVideoActivity) injectableActivity;
            // nothing is injected; only the null check on the injector remains
            injector.getClass();
        }
    }
}
