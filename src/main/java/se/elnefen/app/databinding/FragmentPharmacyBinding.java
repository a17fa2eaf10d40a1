/*
 * Binds the fragment's inflated layout to its toolbar, logo image, swipe-refresh container and web
 * view, so callers get typed fields instead of looking views up themselves. The static bind does
 * all the lookups, in a fixed order, and builds the binding only when all four are found. The
 * private constructor just stores what bind found, and getRoot returns the root view.
 */
package se.elnefen.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.webkit.WebView;

import com.google.android.material.appbar.MaterialToolbar;

import se.elnefen.app.R;

/**
 * The views of fragment_pharmacy.xml that PharmacyFragment binds.
 */
public final class FragmentPharmacyBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which ViewBinding requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ImageView pharmacyLogo;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final WebView webView;

    private FragmentPharmacyBinding(@NonNull LinearLayout rootView,
                                    @NonNull MaterialToolbar toolbar,
                                    @NonNull ImageView pharmacyLogo,
                                    @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                    @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pharmacyLogo = pharmacyLogo;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static FragmentPharmacyBinding bind(@NonNull View rootView) {
        // The one id variable always holds the id being looked up, so when a check fails the code
        // falls out of the nesting with the missing view's id. For example, if the toolbar and
        // logo are found but swipeRefreshLayout is null, id is still R.id.swipeRefreshLayout, and
        // the error names that view.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.pharmacyLogo;
            ImageView pharmacyLogo = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyLogo != null) {
                id = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (swipeRefreshLayout != null) {
                    id = R.id.webView;
                    WebView webView = ViewBindings.findChildViewById(rootView, id);
                    if (webView != null) {
                        // The cast throws ClassCastException if the root passed in is not a
                        // LinearLayout.
                        return new FragmentPharmacyBinding((LinearLayout) rootView, toolbar,
                                pharmacyLogo, swipeRefreshLayout, webView);
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, so the message says which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
