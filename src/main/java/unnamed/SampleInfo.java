/*
 * Immutable bundle of seven values describing a sample: a position, a track type, a media3 Format,
 * a selection reason, an arbitrary data object, and a start and an end time. Every field is final
 * and is stored exactly as given, with no checks.
 */
package unnamed;
import androidx.media3.common.Format;

public final class SampleInfo {

  public final int index;
  public final int trackType;
  public final Format format;
  public final int selectionReason;
  public final Object data;
  public final long startTimeUs;
  public final long endTimeUs;

  public SampleInfo(
      int index,
      int trackType,
      Format format,
      int selectionReason,
      Object data,
      long startTimeUs,
      long endTimeUs) {
    this.index = index;
    this.trackType = trackType;
    this.format = format;
    this.selectionReason = selectionReason;
    this.data = data;
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
  }
}
