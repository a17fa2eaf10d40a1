/*
 * Exposes one ViewModelStore, annotated not-null, through a single getter.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import org.jetbrains.annotations.NotNull;

public interface ViewModelStoreOwner {
    @org.jetbrains.annotations.NotNull
    ViewModelStore getViewModelStore();
}
