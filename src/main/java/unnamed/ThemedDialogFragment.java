package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

public class ThemedDialogFragment extends androidx.fragment.app.DialogFragment {
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    /**
     * For an AppCompatDialog, styles other than 1, 2 and 3 change nothing.
     */
    @Override
    public final void setupDialog(@NonNull Dialog dialog, int style) {
        // Any other dialog type gets the superclass handling.
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog bottomSheetDialog = (AppCompatDialog) dialog;
            // Style 3 also blocks input, then falls through to hide the title like styles 1 and 2.
            switch (style) {
                case 3:
                    // Both flags are added together, so the window neither takes focus nor
                    // receives touches.
                    dialog.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    );
                case 2:
                case 1:
                    bottomSheetDialog.getDelegate().requestWindowFeature(1);
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
