/*
 * Holds a ratio, a rate (default 1500) and an optional value, and passes all three to Fh. When the
 * value is present, it is first converted by a converter.
 */
package unnamed

class TimedValue<T>(
    val ratio: Float = 1.0f,
    val rate: Float = 1500.0f,
    val value: T? = null,
) : cn0<T> {

    /**
     * Code always uses the fixed converter Pc2.Code_4, whereas V uses the converter it is given. A
     * null value is passed as null without conversion.
     */
    override fun Code(): dd2 {
        val converter = Pc2.Code_4
        return Fh(ratio, rate, value?.let { converter.Code().invoke(it) as bd })
    }

    override fun V(converter: Z52): Zc2 {
        return Fh(ratio, rate, value?.let { converter.Code().invoke(it) as bd })
    }

    /**
     * Compares the same three fields that hashCode combines, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is TimedValue<*> && other.ratio == ratio && other.rate == rate && other.value == value

    override fun hashCode(): Int =
        ((value?.hashCode() ?: 0) * 31 + ratio.hashCode()) * 31 + rate.hashCode()
}
