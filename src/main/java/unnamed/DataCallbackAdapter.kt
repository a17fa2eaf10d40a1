/*
 * Routes untyped callbacks to the target: a DataPacket becomes an encoded sample that is stored on
 * a PacketExtractor and may be written, and a List is passed to an ImagePickerScreen.
 */
package unnamed

class DataCallbackAdapter(
    private val target: Any
) : Callback, Acceptor, ResultCallback {

    override fun onDataPacket(packet: Any?) {
        val dataPacket = packet as DataPacket
        val extractor = target as PacketExtractor
        val timestamp = dataPacket.timestamp
        val sample = PacketExtractor.Sample(
            timestamp,
            PayloadEncoder.encode(dataPacket.kind, dataPacket.payload)
        )
        // The sample is kept in the list even when the check below skips writing it.
        extractor.samples.add(sample)
        val seekTime = extractor.seekTime
        // Write the sample right away unless it lies before a set seek position
        if (seekTime == -9223372036854775807L || dataPacket.timestamp >= seekTime) {
            extractor.writeSample(sample)
        }
    }

    override fun accept(value: Any?) {
        val imageUris = value as List<*>
        (target as ImagePickerScreen).onImagesPicked(imageUris)
    }
}
