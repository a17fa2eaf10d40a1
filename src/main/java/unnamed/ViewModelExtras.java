package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.compose.ViewModelInternalsKt;

/**
 * Koin's defaultExtras in its compiled form, for Kotlin code in compiled Compose form: the creation
 * extras a view model of the owner is built with.
 */
public final class ViewModelExtras {
    private ViewModelExtras() {
    }

    public static CreationExtras defaultExtras(ViewModelStoreOwner owner, Composer composer) {
        return ViewModelInternalsKt.defaultExtras(owner, composer, 8);
    }
}
