/*
 * Binds the main_layout view tree: inflate builds the tree without a parent and hands its root to
 * bind, which casts the root to ConstraintLayout and looks up six child views by ID into final
 * fields. getRoot then returns that same root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import se.elnefen.presentation.view.widget.ProgressLayout;

public final class MainLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ComposeView topComposeView;

    @NonNull
    public final ComposeView bottomComposeView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProgressLayout progressLayout;

    public MainLayoutBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull BottomNavigationView bottomNavigation,
                              @NonNull ComposeView topComposeView,
                              @NonNull ComposeView bottomComposeView,
                              @NonNull FragmentContainerView fragmentContainer,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull ProgressLayout progressLayout) {
        // Stores the views as given and does no lookup; bind is the path that resolves them from a
        // view tree.
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.topComposeView = topComposeView;
        this.bottomComposeView = bottomComposeView;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from its XML attributes, and because
        // attachToRoot is false, adding the view anywhere is left to the caller.
        return bind(inflater.inflate(R.layout.main_layout, null, false));
    }

    @NonNull
    public static MainLayoutBinding bind(@NonNull View rootView) {
        // rootView must be a ConstraintLayout or the cast throws ClassCastException; each ID must
        // resolve to its field's view type, and fragmentContainer comes from R.id.main_content.
        return new MainLayoutBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.bottom_navigation),
                rootView.findViewById(R.id.top_compose_view),
                rootView.findViewById(R.id.bottom_compose_view),
                rootView.findViewById(R.id.main_content),
                rootView.findViewById(R.id.content_layout),
                rootView.findViewById(R.id.progress_layout));
    }
}
