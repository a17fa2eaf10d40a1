/*
 * Implements RangeProvider by finding, in the request's text, the start and end of the line around
 * the index and packing both offsets into the one long that rangeAt returns.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Finds the full line range containing the selected index.
 */
public final class LineRangeCalculator implements RangeProvider {
	public static final LineRangeCalculator Instance = new LineRangeCalculator();

	@Override
	public final long rangeAt(@NotNull Request request, int index) {
		String text = request.data.layout.content.text;
		int start = JsonNetHelpers.findLineStart(index, text);
		int end = JsonNetHelpers.findLineEnd(index, text);
		return WorkManagerBootstrap.packRange(start, end);
	}
}
