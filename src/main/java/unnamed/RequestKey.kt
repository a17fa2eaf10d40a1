/*
 * Wraps a LayoutRequest as a key whose equality covers only the fields listed in equals. It
 * compares style through hasSameStyle rather than full equality, the font family resolver by
 * reference, and the constraints only through width() and height(). hashCode mixes a hash for each
 * of the same fields.
 */
package unnamed

internal class RequestKey constructor(val request: LayoutRequest) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequestKey) return false

    if (request.text != other.request.text) return false

    if (!request.style.hasSameStyle(other.request.style)) return false

    if (request.spanStyles != other.request.spanStyles) return false

    if (request.maxLines != other.request.maxLines) return false

    if (request.softWrap != other.request.softWrap) return false

    if (request.overflow != other.request.overflow) return false

    if (request.density != other.request.density) return false

    if (request.layoutDirection != other.request.layoutDirection) return false

    // Reference comparison: two distinct resolver instances give unequal keys even if they would
    // compare equal.
    if (request.fontFamilyResolver !== other.request.fontFamilyResolver) return false

    // Constraints take part only through these two calls, so any other difference between the
    // constraints does not affect equality.
    if (request.constraints.width() != other.request.constraints.width()) return false

    if (request.constraints.height() != other.request.constraints.height()) return false

    return true
  }

  override fun hashCode(): Int {
    val produce2 = request.text.hashCode()

    // Only the style attributes that affect layout take part
    val produce3 = request.style.layoutHashCode()

    val produce4 = request.spanStyles.hashCode()

    val produce1 = request.maxLines.hashCode()

    val produce6 = request.softWrap.hashCode()

    val produce5 = request.overflow.hashCode()

    val produce7 = request.density.hashCode()

    val produce8 = request.layoutDirection.hashCode()

    val produce9 = request.fontFamilyResolver.hashCode()

    val produce10 = request.constraints.width().hashCode()

    val produce11 = request.constraints.height().hashCode()

    // Each step multiplies the running value by 31 and adds the next field hash, e.g. hashes 1
    // then 2 give 31*1+2 = 33.
    var result = produce2
    result = 31 * result + produce3
    result = 31 * result + produce4
    result = 31 * result + produce1
    result = 31 * result + produce6
    result = 31 * result + produce5
    result = 31 * result + produce7
    result = 31 * result + produce8
    result = 31 * result + produce9
    result = 31 * result + produce10
    result = 31 * result + produce11
    return result
  }
}
