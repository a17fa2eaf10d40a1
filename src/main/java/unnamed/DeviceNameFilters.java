/*
 * Holds a single-entry read-only list of device name strings for matching.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DeviceNameFilters {
    @NotNull
    public static final List<String> ASUS_NAMES = CollectionsKt.listOf("asus");
}
