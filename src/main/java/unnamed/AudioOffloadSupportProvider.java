/*
 * Decides whether the platform can play a given audio format through hardware offload, and which
 * extras come with it. getOffloadSupport rejects anything below API 29 or with a sample rate of
 * -1. Otherwise it maps the MIME type and codecs to an encoding and the channel count to a channel
 * mask, builds a platform AudioFormat, and hands it to one of two nested helpers chosen by API
 * level. Whether offload allows speed changes is read from the AudioManager once and cached in a
 * field that all later calls share.
 */
package unnamed;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

public final class AudioOffloadSupportProvider implements AudioPlaybackSink.OffloadSupportProvider {
    /**
     * Null until the first query that gets past the sample-rate check; it then holds the cached
     * answer, which is false when there is no context or no audio manager.
     */
    public Boolean variableRateOffloadSupported;
    public final Context context;

    public AudioOffloadSupportProvider(Context context) {
        this.context = context;
    }

    /**
     * Each path that cannot produce a platform AudioFormat returns UNSUPPORTED, so only a
     * successfully built format ever reaches the platform query.
     */
    @Override
    public final OffloadSupport getOffloadSupport(AudioAttributesInfo audioAttributes, Format format) {
        // Both calls throw NullPointerException right away if either argument is null.
        format.getClass();
        audioAttributes.getClass();
        int sdkInt = MediaUtil.SDK_INT;
        if (sdkInt >= 29) {
            int sampleRate = format.sampleRate;
            // A sample rate of -1 means none is known, and the platform query cannot be built
            // without one.
            if (sampleRate != -1) {
                boolean isVariableRateOffloadSupported;
                if (this.variableRateOffloadSupported != null) {
                    isVariableRateOffloadSupported = this.variableRateOffloadSupported.booleanValue();
                } else {
                    if (this.context == null) {
                        this.variableRateOffloadSupported = Boolean.FALSE;
                    } else {
                        AudioManager audioManager = (AudioManager) this.context.getSystemService("audio");
                        if (audioManager == null) {
                            this.variableRateOffloadSupported = Boolean.FALSE;
                        } else {
                            // Only the exact reply "offloadVariableRateSupported=1" counts as
                            // supported; a null or any other reply caches false.
                            String parameters = audioManager.getParameters("offloadVariableRateSupported");
                            this.variableRateOffloadSupported = Boolean.valueOf(parameters != null && parameters.equals("offloadVariableRateSupported=1"));
                        }
                    }
                    isVariableRateOffloadSupported = this.variableRateOffloadSupported.booleanValue();
                }
                String str = format.sampleMimeType;
                // Throws NullPointerException when the format has no sample MIME type.
                str.getClass();
                int encoding = MimeTypes.encodingOf(str, format.codecs);
                // An encoding of 0 means the MIME type and codecs map to no known encoding, and
                // the encoding must also be usable at the running API level.
                if (encoding != 0 && sdkInt >= MediaUtil.minSdkForEncoding(encoding)) {
                    int channelConfig = MediaUtil.channelConfigFor(format.channelCount);
                    // A channel mask of 0 means the channel count has no mapping, so no
                    // AudioFormat can be built.
                    if (channelConfig == 0) {
                        return OffloadSupport.UNSUPPORTED;
                    }
                    AudioFormat audioFormat;
                    try {
                        audioFormat = MediaUtil.buildAudioFormat(sampleRate, channelConfig, encoding);
                    } catch (IllegalArgumentException e) {
                        return OffloadSupport.UNSUPPORTED;
                    }
                    // From API 31 the richer query can also report gapless support; API 29 and 30
                    // fall back to the yes/no query.
                    if (sdkInt >= 31) {
                        return AudioOffloadSupportProvider.Api31.getOffloadSupport(audioFormat, audioAttributes.toPlatform().audioAttributes, isVariableRateOffloadSupported);
                    }
                    return AudioOffloadSupportProvider.OffloadedPlayback.getOffloadSupport(audioFormat, audioAttributes.toPlatform().audioAttributes, isVariableRateOffloadSupported);
                }
                return OffloadSupport.UNSUPPORTED;
            }
        }
        return OffloadSupport.UNSUPPORTED;
    }

    public static final class OffloadedPlayback {

        /**
         * The API 29 boolean check cannot report gapless support, so that flag stays at the
         * builder's default.
         */
        public static OffloadSupport getOffloadSupport(AudioFormat audioFormat, AudioAttributes audioAttributes, boolean variableRateSupported) {
            if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes)) {
                return OffloadSupport.UNSUPPORTED;
            }
            OffloadSupport.Builder code = new OffloadSupport.Builder();
            code.formatSupported = true;
            code.speedChangeSupported = variableRateSupported;
            return code.build();
        }
    }

    public static final class Api31 {
        public static OffloadSupport getOffloadSupport(AudioFormat audioFormat, AudioAttributes audioAttributes, boolean variableRateSupported) {
            int support = AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes);
            // A result of 0 means the platform cannot offload this format with these attributes.
            if (support == 0) {
                return OffloadSupport.UNSUPPORTED;
            }
            OffloadSupport.Builder code = new OffloadSupport.Builder();
            // Gapless is reported only when the platform returns 2 on a device above API 32; for
            // example, a reply of 2 on API 32 still yields gaplessSupported false.
            boolean gaplessSupported = MediaUtil.SDK_INT > 32 && support == 2;
            code.formatSupported = true;
            code.gaplessSupported = gaplessSupported;
            code.speedChangeSupported = variableRateSupported;
            return code.build();
        }
    }
}
