package unnamed

class FontWeight(val weight: Int) : Comparable<FontWeight> {

    init {
        // The bounds are inclusive. For example, 1 and 1000 are accepted, while 0 or 1001 throw
        // IllegalArgumentException at construction.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Compares this object with the specified object for order. Returns zero if this object is equal
     * to the specified [other] object, a negative number if it's less than [other], or a positive number
     * if it's greater than [other].
     */
    override fun compareTo(other: FontWeight): Int {
        // Ordering uses only the weight, which matches equals. For example, FontWeight(400)
        // compares as zero to Normal.
        return weight.compareTo(other.weight)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return this.weight == other.weight
    }

    /**
     * The hash is the weight itself, consistent with equality on weight alone.
     */
    override fun hashCode(): Int = weight

    override fun toString(): String = "FontWeight(weight=$weight)"

    /**
     * Regular and Medium_Alias are the same instances as Normal and Medium. AllWeights therefore
     * holds nine distinct weights, 100 to 900 in steps of 100.
     */
    companion object {
        /**
         * Light
         */
        val Light = FontWeight(300)

        /**
         * Normal / Regular / Book
         */
        val Normal = FontWeight(400)

        /**
         * Alias for [Normal]
         */
        val Regular = Normal

        /**
         * Medium
         */
        val Medium = FontWeight(500)

        /**
         * Alias for [Medium]
         */
        val Medium_Alias = Medium

        /**
         * Semi Bold (Demi Bold)
         */
        val SemiBold = FontWeight(600)

        /**
         * Bold
         */
        val Bold = FontWeight(700)

        /**
         * Extra Bold (Ultra Bold)
         */
        val ExtraBold = FontWeight(800)

        /**
         * List of all weights from the least thick to the most thick
         */
        val AllWeights = listOf(
            FontWeight(100),
            FontWeight(200),
            Light,
            Regular,
            Medium_Alias,
            SemiBold,
            Bold,
            ExtraBold,
            FontWeight(900)
        )
    }
}
