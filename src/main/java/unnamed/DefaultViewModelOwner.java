package unnamed;

import org.jetbrains.annotations.NotNull;

public interface DefaultViewModelOwner {
    @NotNull
    default iR getDefaultViewModelCreationExtras() {
        return iR.Code.V;
    }

    @NotNull
    Ze2.V getDefaultViewModelProviderFactory();
}
