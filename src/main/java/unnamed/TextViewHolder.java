/*
 * View holder that keeps a non-null reference to one TextView for ViewHolderContract.
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextViewHolder implements ViewHolderContract {
    @NonNull
    public final TextView textView;

    public TextViewHolder(@NonNull TextView textView) {
        this.textView = textView;
    }
}
