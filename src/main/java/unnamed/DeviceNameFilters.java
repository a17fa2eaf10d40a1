package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DeviceNameFilters {
    @NotNull
    public static final List<String> ASUS_NAMES = ListUtils.listOf("asus");
}
