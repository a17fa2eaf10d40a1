/*
 * Builds a fresh renderer array on each call: video, audio, subtitle, metadata, motion and
 * decoding renderers, in that order. The video and audio renderers share the one CodecFactory
 * created with the context, and the audio renderer gets a newly built AudioOutput. The subtitle
 * and metadata renderers run on the given handler's looper.
 */
package unnamed;
import androidx.media3.common.util.Assertions;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

public final class RendererFactory implements RendererProvider {
	public final Context context;
	public final CodecFactory dataFactory;

	public RendererFactory(Context context) {
		super();
		this.context = context;
		dataFactory = new CodecFactory(context);
	}

	@Override
	public MediaRenderer[] createRenderers(Handler handler, VolumePlayer.VolumeCallback videoRendererEventListener, VolumePlayer.VolumeCallback audioRendererEventListener, VolumePlayer.VolumeCallback textRendererOutput, VolumePlayer.VolumeCallback metadataRendererOutput) {
		final ArrayList<MediaRenderer> renderers = new ArrayList<>();

		renderers.add(new VideoCodecRenderer(context, dataFactory, handler, videoRendererEventListener));

		// Float output and playback parameters are turned off before building. checkState fails if
		// this builder was already built, and the flag is then set so it cannot be built twice; an
		// empty processor chain and context-based capabilities fill any unset parts.
		AudioOutput.Builder builder = new AudioOutput.Builder(context);
		builder.floatOutput = false;
		builder.playbackParameters = false;
		Assertions.checkState(!builder.built);
		builder.built = true;
		if (builder.processorChain == null) {
			builder.processorChain = new AudioOutput.ProcessorChain(new SoundProcessor[0]);
		}
		if (builder.capabilities == null) {
			builder.capabilities = new OutputCapabilities(context);
		}
		AudioOutput audioOutput = new AudioOutput(builder);

		renderers.add(new AudioCodecRenderer(context, dataFactory, handler, audioRendererEventListener, audioOutput));
		renderers.add(new SubtitleRenderer(textRendererOutput, handler.getLooper()));
		renderers.add(new MetadataTrackRenderer(metadataRendererOutput, handler.getLooper()));
		renderers.add(new MotionRenderer());

		renderers.add(new DecodingRenderer(DecoderDefaults.DEFAULT.factory));

		return renderers.toArray(new MediaRenderer[0]);
	}
}
