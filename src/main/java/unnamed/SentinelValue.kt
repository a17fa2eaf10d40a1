package unnamed

/** A unique marker value named by [symbol]; shown as "<symbol>". */
class SentinelValue(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
