package unnamed;
import androidx.media3.common.util.Util;

import android.media.MediaCodec;

public class DecoderFailureException extends BaseException {

  public final String diagnosticInfo;

  public DecoderFailureException(IllegalStateException cause, DecoderInfo decoderInfo) {
    // With no decoder info the message ends in "null". diagnosticInfo is set only for a
    // CodecException on SDK 21 or later.
    super("Decoder failed: " + (decoderInfo == null ? null : decoderInfo.name), cause);
    this.diagnosticInfo =
        Util.SDK_INT >= 21 && cause instanceof MediaCodec.CodecException
            ? ((MediaCodec.CodecException) cause).getDiagnosticInfo()
            : null;
  }

}
