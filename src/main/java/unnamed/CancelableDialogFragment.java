/*
 * Dialog fragment that shows a dialog assigned from outside, or else falls back to one lazily
 * built, empty AlertDialog, and forwards cancel events to an optional listener.
 */
package unnamed;
import androidx.media3.common.util.Assertions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class CancelableDialogFragment extends androidx.fragment.app.DialogFragment {
    public Dialog dialog;

    public DialogInterface.OnCancelListener cancelListener;

    public AlertDialog alertDialog;

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // Without an assigned dialog the fragment stops showing itself as a dialog, but the
            // AlertDialog is still created and cached so later calls reuse it.
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Context context = getContext();
                // Fails when the fragment has no context, for example before it is attached.
                Assertions.checkNotNull(context);
                this.alertDialog = new AlertDialog.Builder(context).create();
            }
            dialog = this.alertDialog;
        }
        return dialog;
    }

    @Override
    public final void show(@NonNull androidx.fragment.app.FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
