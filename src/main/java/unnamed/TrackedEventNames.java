/*
 * Holds a fixed list of two event names, built once when the class loads.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TrackedEventNames {
   @NotNull
   public static final List<String> NAMES = CollectionsKt.listOf(new String[]{"vaccinations.overview", "premium.assessment"});
}
