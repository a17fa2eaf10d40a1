/*
 * Writes each unsigned number as its decimal text, sent as a TextPayload stored under channelName
 * in the channel. The decoder comes from the channel's format.
 */
package unnamed

public class UnsignedNumberWriter(public val channel: SessionContext, public val channelName: String) : BaseWriter() {
  public override val decoder: BaseDecoder

  public override fun writeUnsignedShort(data: Short) {
    // Masking with 0xFFFF turns a negative short into its unsigned value, so -1 is written as
    // "65535".
    sendString(((data.toInt() and 0xFFFF).toUInt()).toString())
  }

  public override fun writeUnsignedByte(data: Byte) {
    // Masking with 0xFF works the same way: the byte -1 is written as "255".
    sendString(((data.toInt() and 0xFF).toUByte()).toString())
  }

  public override fun writeUnsignedInt(data: Int) {
    sendString(data.toUInt().toString())
  }

  public override fun writeUnsignedLong(data: Long) {
    // toULong reads the sign bit as a value bit, so -1L becomes "18446744073709551615".
    sendString(data.toULong().toString())
  }

  public fun sendString(string: String) {
    val payload = TextPayload(string, false, null)
    channel.putValue(channelName, payload)
  }

  init {
    decoder = channel.format.decoder
  }
}
