/*
 * View binding for the queue name dialog layout. inflate builds the layout and passes its root to
 * bind, which looks up the enter button and throws at once if the button is absent. The root and
 * the button are held in final fields for the life of the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The views of dialog_queue_name.xml that QueueNameDialog binds.
 */
public final class DialogQueueNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonEnter;

    private DialogQueueNameBinding(@NonNull LinearLayout rootView, @NonNull Button buttonEnter) {
        this.rootView = rootView;
        this.buttonEnter = buttonEnter;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQueueNameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the inflated root stays detached, and the caller
        // decides where to place it.
        return bind(inflater.inflate(R.layout.dialog_queue_name, null, false));
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogQueueNameBinding bind(@NonNull View rootView) {
        int id = R.id.button_enter;
        Button buttonEnter = ViewBindings.findChildViewById(rootView, id);
        if (buttonEnter != null) {
            // The layout's root must be a LinearLayout; any other kind of root fails this cast.
            return new DialogQueueNameBinding((LinearLayout) rootView, buttonEnter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
