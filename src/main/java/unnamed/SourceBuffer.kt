package unnamed

class SourceBuffer(val source: ByteSource) {
    /**
     * 256 * 1024 = 262144, held as a Long and changeable after construction.
     */
    var bufferSize = 256L * 1024
}
