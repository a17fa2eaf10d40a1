/*
 * Holds one public, replaceable callback that takes a ScreenEvent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Mutable callback container.
 */
public final class ScreenCallbackHolder {
	public @NotNull Function1<? super ScreenEvent, Unit> callback;
}
