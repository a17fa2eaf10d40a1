/*
 * Binds the chat container layout's fragment host and its progress bar to typed fields. bind looks
 * up the container first, then the progress bar, and builds the binding only when both exist.
 * getRoot returns the root FrameLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The views of carealot_fragment_chat_container.xml that ChatContainerFragment binds.
 */
public final class CarealotFragmentChatContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final ContentLoadingProgressBar progress;

    private CarealotFragmentChatContainerBinding(@NonNull FrameLayout rootView,
                                                 @NonNull FragmentContainerView container,
                                                 @NonNull ContentLoadingProgressBar progress) {
        this.rootView = rootView;
        this.container = container;
        this.progress = progress;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static CarealotFragmentChatContainerBinding bind(@NonNull View rootView) {
        // id is moved on before each lookup, so a missing view is named correctly. With the
        // container absent, the progress bar is never searched and the error names R.id.container.
        int id = R.id.container;
        FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.progress;
            ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                // The root must be a FrameLayout; another root type fails here with
                // ClassCastException.
                return new CarealotFragmentChatContainerBinding((FrameLayout) rootView, container, progress);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
