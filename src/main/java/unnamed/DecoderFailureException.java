/*
 * Decoder exception whose message names the failing codec and which keeps the codec's diagnostic
 * info when the platform provides it.
 */
package unnamed;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.DecoderException;

import android.media.MediaCodec;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

public class DecoderFailureException extends DecoderException {

  public final String diagnosticInfo;

  public DecoderFailureException(IllegalStateException cause, MediaCodecInfo decoderInfo) {
    // A null codec info puts the text "null" into the message.
    super("Decoder failed: " + (decoderInfo == null ? null : decoderInfo.name), cause);
    // Diagnostic info is read only from a MediaCodec.CodecException on API 21 or later; otherwise
    // it stays null.
    this.diagnosticInfo =
        Util.SDK_INT >= 21 && cause instanceof MediaCodec.CodecException
            ? ((MediaCodec.CodecException) cause).getDiagnosticInfo()
            : null;
  }

}
