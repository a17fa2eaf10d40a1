package unnamed

import androidx.compose.ui.text.style.ResolvedTextDirection

public data class Selection2(
    val start: AnchorInfo,
    val end: AnchorInfo,
    /**
     * Whether the handles are crossed, for example, start handle is on the right of the end
     * handle in LTR text.
     */
    val handlesCrossed: Boolean
) {
    /**
     * Overrides the generated text to print the name Selection.
     */
    override fun toString(): String =
        "Selection(start=$start, end=$end, handlesCrossed=$handlesCrossed)"

    public data class AnchorInfo(
        val direction: ResolvedTextDirection,
        val offset: Int,
        val selectableId: Long
    )
}
