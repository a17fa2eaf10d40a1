/*
 * Callback that writes into a given Bundle, receiving a non-null string with it.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface BundleWriter {
    void write(@NonNull Bundle bundle, @NonNull String str);
}
