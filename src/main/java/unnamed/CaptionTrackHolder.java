/*
 * Creates one closed-caption track output per given format and keeps them in an array sized to the
 * format list. createTracks walks the formats in order, drawing ids from the generator, checking
 * each MIME type and registering a rebuilt format on each new track.
 */
package unnamed;
import androidx.media3.extractor.ExtractorOutput;

import java.util.List;

public final class CaptionTrackHolder {

    public final List<TrackFormat> formats;
    public final TrackOutput[] outputs; // outputs

    // Constructor
    public CaptionTrackHolder(List<TrackFormat> p0) {
        formats = p0;
        outputs = new TrackOutput[p0.size()];
    }

    /**
     * Fills outputs index by index. Each call replaces every slot with a newly created track, so
     * run it once the extractor output is ready.
     */
    public final void createTracks(ExtractorOutput p0, PayloadReader.IdGenerator p1) {
        int i = 0;
        while (true) {
            TrackOutput[] outputArray = outputs;
            if (i < outputArray.length) {
                // The generator is advanced before trackId is read, so each caption track gets a
                // new id.
                p1.nextId();
                p1.nextGroupId();
                TrackOutput trackOutput = p0.track(p1.trackId, 3);
                TrackFormat tFormat = formats.get(i);
                String msg = tFormat.mimeType;
                boolean cond = "application/cea-608".equals(msg) || "application/cea-708".equals(msg);
                hE0.D("Invalid closed caption MIME type provided: " + msg, cond);
                String id = tFormat.id;
                // A format without an id falls back to a newly generated group id, which advances
                // the generator a second time for that track.
                if (id == null) {
                    p1.nextGroupId();
                    id = p1.groupId;
                }
                TrackFormat.Builder builder = new TrackFormat.Builder();
                builder.id = id;
                builder.trackType = z31.d(msg);
                builder.selectionFlags = tFormat.selectionFlags;
                builder.roleFlags = tFormat.roleFlags;
                builder.label = tFormat.label;
                builder.language = tFormat.language;
                trackOutput.format(new TrackFormat(builder));
                outputArray[i] = trackOutput;
                i++;
            } else {
                return;
            }
        }
    }
}
