package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loading this class forces ComposeView's static initialization. The constructor only passes the
 * view up.
 */
public final class ComposeEmptyViewHolder extends RecyclerView.ViewHolder {

    static {
        // Reading the field makes sure ComposeView is initialized along with this class.
        int composeViewField = ComposeView.$stable;
    }

    public ComposeEmptyViewHolder(View view) {
        super(view);
    }
}
