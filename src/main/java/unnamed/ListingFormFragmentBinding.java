/*
 * Holds the root LinearLayout and the web view that bind finds by id. The constructor is private,
 * so bind is the only way to get an instance, and bind either finds the web view or throws.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The views of se_fragment_account_info.xml (the layout BaseHiltFragment2 inflates for it) that ListingFormFragment binds.
 */
public final class ListingFormFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView webView;

    private ListingFormFragmentBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the view the layout lacks.
     */
    @NonNull
    public static ListingFormFragmentBinding bind(@NonNull View rootView) {
        // findChildViewById searches rootView's children for this id and returns null when no view
        // has it.
        int id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView != null) {
            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new ListingFormFragmentBinding((LinearLayout) rootView, webView);
        }
        // The message uses the id's resource name rather than its number, so it ends in something
        // readable like id/webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
