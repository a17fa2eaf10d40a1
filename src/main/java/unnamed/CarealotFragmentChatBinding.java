/*
 * Holds the chat screen layout's views as typed, non-null fields, so the fragment does not look
 * each one up itself. The private constructor is reached only through bind. bind searches the
 * inflated root for each required view in a fixed order and builds the binding only when all seven
 * are found. getRoot then hands back the root FrameLayout.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of carealot_fragment_chat.xml that ChatFragment binds.
 */
public final class CarealotFragmentChatBinding implements ViewBinding {
    /**
     * The layout's top view stays private and is reached only through getRoot, as the ViewBinding
     * contract asks.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton button;

    @NonNull
    public final LinearLayout chatInputContainer;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final RecyclerView fragmentChatRecyclerView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final RecyclerView uploadImagesList;

    @NonNull
    public final WebView webView;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is already
     * non-null.
     */
    private CarealotFragmentChatBinding(@NonNull FrameLayout rootView, @NonNull ImageButton button,
                                        @NonNull LinearLayout chatInputContainer,
                                        @NonNull ComposeView composeView,
                                        @NonNull RecyclerView fragmentChatRecyclerView,
                                        @NonNull TextInputLayout inputLayout,
                                        @NonNull RecyclerView uploadImagesList,
                                        @NonNull WebView webView) {
        this.rootView = rootView;
        this.button = button;
        this.chatInputContainer = chatInputContainer;
        this.composeView = composeView;
        this.fragmentChatRecyclerView = fragmentChatRecyclerView;
        this.inputLayout = inputLayout;
        this.uploadImagesList = uploadImagesList;
        this.webView = webView;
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
    public static CarealotFragmentChatBinding bind(@NonNull View rootView) {
        // id always holds the identifier being looked up. When a lookup returns null and the
        // nesting falls through, the exception below names exactly that view.
        int id = R.id.button;
        ImageButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.chatInputContainer;
            LinearLayout chatInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (chatInputContainer != null) {
                id = R.id.composeView;
                ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
                if (composeView != null) {
                    id = R.id.fragmentChatRecyclerView;
                    RecyclerView fragmentChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (fragmentChatRecyclerView != null) {
                        id = R.id.inputLayout;
                        TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                        if (inputLayout != null) {
                            id = R.id.uploadImagesList;
                            RecyclerView uploadImagesList = ViewBindings.findChildViewById(rootView, id);
                            if (uploadImagesList != null) {
                                id = R.id.webView;
                                WebView webView = ViewBindings.findChildViewById(rootView, id);
                                if (webView != null) {
                                    // The cast requires the layout's root to be a FrameLayout. Any
                                    // other root type fails here with ClassCastException rather
                                    // than with the missing-view error.
                                    return new CarealotFragmentChatBinding((FrameLayout) rootView, button,
                                            chatInputContainer, composeView, fragmentChatRecyclerView,
                                            inputLayout, uploadImagesList, webView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: button, chatInputContainer and composeView are found but
        // fragmentChatRecyclerView is not. Then id is R.id.fragmentChatRecyclerView, the remaining
        // three views are never searched, and the message carries that resource's full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
