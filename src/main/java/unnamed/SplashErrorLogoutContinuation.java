/*
 * Continuation state for the suspending logout call of SplashErrorViewModel. It stores the resume
 * label, the last result and the view model saved across suspension, and each resume calls logout
 * again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.splash.SplashErrorViewModel", f = "SplashErrorViewModel.kt", l = {49, 51, 55}, m = "onLogoutClicked")
public final class SplashErrorLogoutContinuation extends ContextContinuation {
    public int label;
    public Object result;
    public SplashErrorViewModel savedViewModel;
    public final SplashErrorViewModel viewModel;

    public SplashErrorLogoutContinuation(SplashErrorViewModel splashErrorViewModel, Continuation<? super SplashErrorLogoutContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = splashErrorViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit tells logout that this continuation is resuming, so it reuses this object
        // rather than wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return SplashErrorViewModel.logout(this.viewModel, this);
    }
}
