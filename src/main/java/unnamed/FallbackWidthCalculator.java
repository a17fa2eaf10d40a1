package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Takes the range for the index from the request's data.
 */
public final class FallbackWidthCalculator implements RangeProvider {
	/**
	 * Shared instance.
	 */
	public static final FallbackWidthCalculator Instance = new FallbackWidthCalculator();

	@Override
	public final long rangeAt(@NotNull Request request, int index) {
		// Hands the work entirely to data.measure, with no line lookup, unlike
		// LineRangeCalculator.
		return request.data.measure(index);
	}
}
