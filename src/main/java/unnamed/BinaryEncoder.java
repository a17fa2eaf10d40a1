package unnamed;

import androidx.media3.extractor.metadata.emsg.EventMessage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class BinaryEncoder {

    /**
     * Reused by every call, and each encode resets it, so calls on one instance must not overlap.
     */
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
    public final DataOutputStream output = new DataOutputStream(buffer);

    public final byte[] encode(EventMessage body) {
        ByteArrayOutputStream byteArrayOutputStream = this.buffer;
        byteArrayOutputStream.reset();
        DataOutputStream dataOutputStream = this.output;
        try {
            // Layout: schemeIdUri, a 0 byte, value (null written as empty), a 0 byte, durationMs and
            // id as 8-byte big-endian longs, then the raw messageData. writeBytes keeps only the
            // low byte of each char.
            dataOutputStream.writeBytes(body.schemeIdUri);
            dataOutputStream.writeByte(0);
            String str = body.value;
            if (str == null) {
                str = "";
            }
            dataOutputStream.writeBytes(str);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(body.durationMs);
            dataOutputStream.writeLong(body.id);
            dataOutputStream.write(body.messageData);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
