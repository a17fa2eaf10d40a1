/*
 * DialogFragment that shows either a Dialog supplied through the dialog field or an AlertDialog,
 * and passes cancel events to an optional listener. onCreateDialog uses the dialog field when it
 * is set. Otherwise it builds an empty AlertDialog from the host Activity once and returns that
 * same instance on later calls.
 */
package unnamed;
import androidx.media3.common.util.Assertions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class AlertDialogFragment extends DialogFragment {
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;

    public AlertDialogFragment() {
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialogInterface) {
        // With no listener set, cancel events are ignored.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog result = this.dialog;
        if (result == null) {
            // Reached only when no dialog was supplied.
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                // The builder needs the host Activity, so this fails while the fragment has none.
                Assertions.checkNotNull(activity);
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            result = this.alertDialog;
        }
        return result;
    }

    @Override
    public final void show(@NonNull FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }

    public AlertDialogFragment(int i) {
    }
}
