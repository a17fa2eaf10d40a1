/*
 * Interface that turns a SingleSelectionLayout into a Selection2, with a nested holder of four
 * shared objects that are created when that holder class is first loaded.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface RequestFactory {
	@NotNull Selection2 createRequest(@NotNull SingleSelectionLayout layout);

	/**
	 * Shared factory instances.
	 */
	final class Factories {
		public static final @NotNull FirebaseMultiplexer firstFactory = new FirebaseMultiplexer();

		public static final @NotNull TrackingStrategyAdapter secondFactory = new TrackingStrategyAdapter(7);

		public static final @NotNull ComposerHelpers thirdFactory = new ComposerHelpers(8);

		public static final @NotNull MiscHelper fourthFactory = new MiscHelper(9);
	}
}
