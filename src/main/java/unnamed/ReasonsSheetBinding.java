/*
 * Binds sheet_reasons.xml in two steps: inflate creates the layout with no parent, then bind looks
 * up the recycler by its id and builds the binding through the private constructor. The root view
 * must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The views of sheet_reasons.xml that ReasonsBottomSheet binds: the list of cancel reasons.
 */
public final class ReasonsSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView reasonsRecycler;

    private ReasonsSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView reasonsRecycler) {
        this.rootView = rootView;
        this.reasonsRecycler = reasonsRecycler;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReasonsSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false leaves the root unattached and without parent layout params,
        // so the caller must add getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.sheet_reasons, null, false));
    }

    /**
     * Throws NullPointerException naming the view the layout lacks.
     */
    @NonNull
    public static ReasonsSheetBinding bind(@NonNull View rootView) {
        int id = R.id.reasonsRecycler;
        RecyclerView reasonsRecycler = ViewBindings.findChildViewById(rootView, id);
        if (reasonsRecycler != null) {
            // The cast throws ClassCastException when the given root is not a LinearLayout.
            return new ReasonsSheetBinding((LinearLayout) rootView, reasonsRecycler);
        }
        // getResourceName gives the id's full package:type/entry name, which the message then
        // shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
