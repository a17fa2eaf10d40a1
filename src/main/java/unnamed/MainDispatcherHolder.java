/*
 * Picks the DelaySupport dispatcher once, at class load. The main dispatcher source is used only
 * when the kotlinx.coroutines.main.delay property is true and that source implements DelaySupport;
 * otherwise the fallback is used.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class MainDispatcherHolder {

    @NotNull
    public static final DelaySupport dispatcher;

	static {
		int cpuCount = CpuInfo.CPU_COUNT;
		String property = null;
		try {
			// If a security manager blocks the read, property stays null and the fallback is
			// chosen.
			property = System.getProperty("kotlinx.coroutines.main.delay");
		} catch (SecurityException unused) {
		}
		DelaySupport selected;
		// The main dispatcher is used only when the property is explicitly enabled.
		if (property != null ? !Boolean.parseBoolean(property) : true) {
			selected = FallbackDispatcher.INSTANCE;
		} else {
			DefaultDispatcher defaultDispatcher = AppProvider.DEFAULT;
			MainDispatcher candidate = MainDispatcherSource.INSTANCE;
			candidate.getClass();
			// Even when the property is enabled, a source without DelaySupport falls back.
			selected = !(candidate instanceof DelaySupport) ? FallbackDispatcher.INSTANCE : (DelaySupport) candidate;
		}
		dispatcher = selected;
	}

}
