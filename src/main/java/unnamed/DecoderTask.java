/*
 * Queued work item that, when run, hands itself back to its decoder's process method.
 */
package unnamed;

public final class DecoderTask extends QueuedTask {
    public final ByteBufferDecoder decoder;

    public DecoderTask(ByteBufferDecoder byteBufferDecoder) {
        this.decoder = byteBufferDecoder;
    }

    @Override // unnamed.QueuedTask
    public final void execute() {
        this.decoder.process(this);
    }
}
