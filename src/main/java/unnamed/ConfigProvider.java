package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ConfigProvider {
    Boolean getConfigDescription(List list);

    /**
     * The declared return type limits the default to an EmptyList.
     */
    @NotNull
    EmptyList getDefault();
}
