/*
 * View binding holder that keeps one layout's views as final fields, with rootView as the layout
 * root; the constructor only assigns the references it is given.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public final class LayoutBinding implements Binding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageButton button;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ComposeView composeView;

    /**
     * A second RecyclerView in the same layout; the two lists are told apart only by field name.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * Root of the layout, kept separate from container even though both are ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame, @NonNull ConstraintLayout container, @NonNull ImageButton button, @NonNull TextInputLayout inputLayout, @NonNull RecyclerView recyclerView, @NonNull WebView webView, @NonNull TextView textView, @NonNull ComposeView composeView, @NonNull RecyclerView secondRecyclerView) {
        this.rootView = rootView;
        this.frame = frame;
        this.container = container;
        this.button = button;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.webView = webView;
        this.textView = textView;
        this.composeView = composeView;
        this.secondRecyclerView = secondRecyclerView;
    }
}
