package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public interface ConfigProvider {
    Boolean getConfigDescription(List list);

    /**
     * The declared return type limits the default to an EmptyList.
     */
    @NotNull
    EmptyList getDefault();
}
