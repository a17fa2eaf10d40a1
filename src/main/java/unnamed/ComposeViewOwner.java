/*
 * Binds a composition to an AndroidComposeView and to the lifecycle of the view tree's owner.
 * setContent waits for the view to report its tree owners and stores the content. On the first
 * such callback it only records the lifecycle and observes it; on later callbacks it sets the
 * content on the wrapped composition once the lifecycle is at least CREATED. onSessionUpdate
 * replays setContent on ON_CREATE and disposes on ON_DESTROY. Disposing marks the owner disposed,
 * clears the view tag, removes the observer and disposes the composition.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposeViewOwner implements Subscriber2, SessionListener2 {

    @NotNull
    public final Subscriber2 composition;

    @NotNull
    public Function2<? super Composer, ? super Integer, Unit> content;
    /**
     * Once true, later view-tree callbacks and ON_CREATE events no longer set content.
     */
    public boolean disposed;
    /**
     * Lifecycle being observed. It stays null until the first view-tree callback, which registers
     * the observer instead of setting content.
     */
    public Lifecycle lifecycle;

    @NotNull
    public final AndroidComposeView view;

    public ComposeViewOwner(@NotNull AndroidComposeView androidComposeView, @NotNull JournalSubscriber journalSubscriber) {
        this.view = androidComposeView;
        this.composition = journalSubscriber;
        this.content = EmptyComposableHolder.INSTANCE;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.view.getView().setTag(R.id.wrapped_composition_tag, null);
            if (this.lifecycle != null) {
                this.lifecycle.removeObserver(this);
            }
        }
        // The composition is disposed on every call, even when this owner had already been
        // disposed.
        this.composition.dispose();
    }

    @Override
    public final void setContent(@NotNull final Function2<? super Composer, ? super Integer, Unit> function2) {
        final class ViewTreeOwnersListener extends Lambda implements Function1 {
            ViewTreeOwnersListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                AndroidComposeView.ViewTreeOwners viewTreeOwners = (AndroidComposeView.ViewTreeOwners) obj;
                if (!ComposeViewOwner.this.disposed) {
                    Lifecycle lifecycle = viewTreeOwners.lifecycleOwner.getLifecycle();
                    Function2<? super Composer, ? super Integer, Unit> function22 = function2;
                    ComposeViewOwner.this.content = function22;
                    // The first callback only stores the lifecycle and starts observing it;
                    // content reaches the composition on a later callback.
                    if (ComposeViewOwner.this.lifecycle == null) {
                        ComposeViewOwner.this.lifecycle = lifecycle;
                        lifecycle.addObserver(ComposeViewOwner.this);
                    } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        ComposeViewOwner.this.composition.setContent(new ComposableLambdaImpl(-2000640158, true, new ComposableWrapper2(ComposeViewOwner.this, function22)));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        this.view.setOnViewTreeOwnersAvailable(new ViewTreeOwnersListener());
    }

    @Override
    public final void onSessionUpdate(@NotNull LifecycleOwner lifecycleOwner, @NotNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose();
        } else if (event == Lifecycle.Event.ON_CREATE && !this.disposed) {
            setContent(this.content);
        }
    }
}
