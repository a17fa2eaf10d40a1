/*
 * Callback that takes one non-null Fragment and returns nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface FragmentConsumer {
    void accept(@NonNull androidx.fragment.app.Fragment fragment);
}
