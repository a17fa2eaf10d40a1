/*
 * Runnable that passes a stored position and the RecyclerView held in the owner's field c to that
 * view's layout manager through F0.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollTask implements Runnable {

    public final com.google.android.material.datepicker.C owner; 

    public final int position;

    public SmoothScrollTask(
            final com.google.android.material.datepicker.C c, int i) {
        owner = c;
        position = i;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = owner.c;
        // Nothing happens while the view's s flag is set.
        if (!recyclerView.s) {
            var layoutManager = recyclerView.mLayout;
            // Without a layout manager the request is only logged; no exception is thrown and
            // nothing is retried.
            if (layoutManager == null) {
                Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
            } else {
                layoutManager.F0(recyclerView, position);
            }
        }
    }
}
