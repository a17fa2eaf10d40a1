/*
 * Ties an image request to the lifecycle of its target view. start registers this delegate, and
 * the target when it is a lifecycle observer, then records itself in the view's request info,
 * first cancelling and unregistering any earlier delegate there. assertActive does the same
 * handover but then throws CancellationException when the view is not attached to a window.
 * onDestroy cancels the view's pending job, launches a dispose action on the main dispatcher and
 * clears the stored result.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import coil.ImageLoader;
import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public final class ViewTargetRequestDelegate implements RequestDelegate {

    @NotNull
    public final ImageLoader imageLoader;

    @NotNull
    public final ImageRequest request;

    @NotNull
    public final ViewTarget<?> target;

    @NotNull
    public final Lifecycle lifecycle;

    @NotNull
    public final Job parentJob;

    public ViewTargetRequestDelegate(@NotNull ImageLoader imageLoader, @NotNull ImageRequest imageRequest, @NotNull ViewTarget<?> viewTarget, @NotNull Lifecycle lifecycle, @NotNull Job job) {
        this.imageLoader = imageLoader;
        this.request = imageRequest;
        this.target = viewTarget;
        this.lifecycle = lifecycle;
        this.parentJob = job;
    }

    @Override
    public final void assertActive() {
        ViewTarget<?> viewTarget = this.target;
        // Only a detached view triggers the handover and the exception; an attached view leaves
        // everything as it is.
        if (!viewTarget.getView().isAttachedToWindow()) {
            ViewRequestInfo requestInfo = ImageUtils.getRequestInfo(viewTarget.getView());
            ViewTargetRequestDelegate previous = requestInfo.delegate;
            if (previous != null) {
                previous.parentJob.cancel(null);
                ViewTarget previousTarget = previous.target;
                if (previousTarget instanceof ViewLifecycleObserver) {
                    previous.lifecycle.removeObserver((ViewLifecycleObserver) previousTarget);
                }
                previous.lifecycle.removeObserver(previous);
            }
            requestInfo.delegate = this;
            throw new CancellationException("'ViewTarget.view' must be attached to a window.");
        }
    }

    @Override
    public final void start() {
        this.lifecycle.addObserver(this);
        ViewTarget<?> viewTarget = this.target;
        if (viewTarget instanceof ViewLifecycleObserver) {
            ViewLifecycleObserver observer = (ViewLifecycleObserver) viewTarget;
            this.lifecycle.removeObserver(observer);
            this.lifecycle.addObserver(observer);
        }
        ViewRequestInfo requestInfo = ImageUtils.getRequestInfo(viewTarget.getView());
        ViewTargetRequestDelegate previous = requestInfo.delegate;
        if (previous != null) {
            // The earlier delegate's job is cancelled, and it and its target stop observing their
            // lifecycle before this delegate takes its place.
            previous.parentJob.cancel(null);
            ViewTarget previousTarget = previous.target;
            if (previousTarget instanceof ViewLifecycleObserver) {
                previous.lifecycle.removeObserver((ViewLifecycleObserver) previousTarget);
            }
            previous.lifecycle.removeObserver(previous);
        }
        requestInfo.delegate = this;
    }

    @Override
    public final void onDestroy(@NotNull LifecycleOwner chatUiStateFlow) {
        ViewRequestInfo requestInfo = ImageUtils.getRequestInfo(this.target.getView());
        // Locking requestInfo keeps the job swap and result reset together for any other code that
        // locks the same object.
        synchronized (requestInfo) {
            CancellableJob2 job = requestInfo.job;
            if (job != null) {
                job.cancel(null);
            }
            Unconfined scope = Unconfined.INSTANCE;
            DefaultDispatcher dispatcher = AppProvider.dispatcher;
            // The new job replaces the cancelled one, so a later onDestroy cancels this dispose
            // action if it has not run yet.
            requestInfo.job = CoroutineBuilders.launch(scope, MainDispatcherLoader.Holder.getMain(), null, new ViewTargetDisposeAction(requestInfo, null), 2);
            requestInfo.result = null;
        }
    }
}
