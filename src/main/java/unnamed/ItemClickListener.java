/*
 * Click handler bound to one row position of a selection list.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final androidx.media3.ui.I.Z holder;
    public final int position;

    public ItemClickListener(androidx.media3.ui.I.Z holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // A click on a position equal to holder.I skips the I.V call; any other position passes
        // holder.V at that index. The popup in e is dismissed in both cases.
        int selectedIndex = holder.I;
        int newIndex = this.position;
        if (newIndex != selectedIndex) {
            androidx.media3.ui.I.V(holder.this$0, holder.V[newIndex]);
        }
        holder.this$0.e.dismiss();
    }
}
