package unnamed;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A subtitle source that uses a subtitle timeline to provide time-based subtitle entries.
 *
 * This class serves as a bridge between a {@link SubtitleTimeline} and a {@link TrackIndex},
 * allowing subtitle content to be accessed by time position. It calculates all unique timestamps
 * from the timeline at initialization and provides methods to find and retrieve subtitle entries
 * for any given time position.
 */
public final class SubtitleCueSource implements TrackIndex {
   public final SubtitleTimeline timeline;
   public final Map<String, CueStyleInfo> cueStyles;
   public final Map<String, String> cueImages;
   public final Map<String, TextStyle> cueSpans;
   public final long[] timestamps;

   /**
    * The style and image maps are kept by reference, so later changes by the caller show through.
    * Only the span map is wrapped read-only.
    */
   public SubtitleCueSource(SubtitleTimeline timeline, HashMap entityToHtmlSpanStyles, HashMap cueStyles, HashMap cueImages) {
      // Initialize content
      this.timeline = timeline;
      this.cueStyles = cueStyles;
      this.cueImages = cueImages;
      this.cueSpans = Collections.unmodifiableMap(entityToHtmlSpanStyles);

      // The TreeSet drops duplicates and sorts, so timestamps is strictly ascending for the binary
      // search.
      TreeSet<Long> timestampsSet = new TreeSet<Long>();
      this.timeline.collectTimestamps(timestampsSet, false);
      long[] timestampArray = new long[timestampsSet.size()];
      int i = 0;
      for (long timestamp : timestampsSet) {
         timestampArray[i++] = timestamp;
      }
      this.timestamps = timestampArray;
   }

   @Override
   public final int getCount() {
      return this.timestamps.length;
   }

   @Override
   public final int findIndex(long timestamp) {
      long[] array = this.timestamps;
      int index = Util.binarySearchCeil(array, timestamp, false, false);
      // A search result equal to the array length is reported as -1.
      return index >= array.length ? -1 : index;
   }


   @Override
   public final long getTimestamp(int index) {
      return this.timestamps[index];
   }


   @Override
   public final List<Cue> getEntries(long timestamp) {

      // Get timeline entries
      SubtitleTimeline timeline = this.timeline;
      // getClass() acts as a null check here and below: a null value throws NullPointerException
      // at that point.
      timeline.getClass();
      
      ArrayList<Pair<String, String>> images = new ArrayList<>();
      timeline.collectImages(timestamp, timeline.rootNode, images);

      TreeMap<String, Cue.Builder> subtitleStyleMap = new TreeMap<>();
      timeline.collectSpans(timestamp, false, timeline.rootNode, subtitleStyleMap);

      Map<String, TextStyle> spans = this.cueSpans;
      Map<String, CueStyleInfo> styles = this.cueStyles;
      timeline.applyStyles(timestamp, spans, styles, timeline.rootNode, subtitleStyleMap);

      ArrayList<Cue> cues = new ArrayList<>();

      // Build image complete cues
      for (Pair<String, String> image : images) {
         Object imageName = image.second;
         String imageContent = this.cueImages.get(imageName);
         // Image names with no content in cueImages produce no cue.
         if (imageContent == null) {
            continue;
         }

         // Decode base-64 to byte array
         byte[] imageByteArray = Base64.decode(imageContent, 0);
         Bitmap cuesImage = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);

         // Create new cue
         CueStyleInfo cueStyleInfo = styles.get(image.first);
         // Every image region needs an entry in styles, or this throws.
         cueStyleInfo.getClass();
         Cue.Builder cueBuilder = new Cue.Builder();

         // Update cue
         cueBuilder.bitmap = cuesImage;
         cueBuilder.line = cueStyleInfo.line;
         // Image cues fix the line type and the position anchor at 0 instead of taking them from
         // the style.
         cueBuilder.lineType = 0;
         cueBuilder.position = cueStyleInfo.position;
         cueBuilder.positionAnchor = 0;
         cueBuilder.size = cueStyleInfo.size;
         cueBuilder.textAlignment = cueStyleInfo.textAlignment;
         cueBuilder.lineAlign = cueStyleInfo.lineAlign;
         cueBuilder.windowColor = cueStyleInfo.windowColor;

         cues.add(cueBuilder.build());
      }

      // Build text cues
      Set<Map.Entry<String, Cue.Builder>> entries = subtitleStyleMap.entrySet();
      // TreeMap order puts the text cues in region-key order, after all image cues.
      for (Map.Entry entry : entries) {

         Cue.Builder builder = (Cue.Builder)entry.getValue();
         CueStyleInfo styleInfo = styles.get(entry.getKey());
         styleInfo.getClass();

         CharSequence cleaningTmpCs = builder.text;
         cleaningTmpCs.getClass();
         // The text must have been built as a SpannableStringBuilder; any other CharSequence fails
         // this cast.
         SpannableStringBuilder text = (SpannableStringBuilder)cleaningTmpCs;

         // Clean markers from text
         SpanMarker[] markers = text.getSpans(0, text.length(), SpanMarker.class);
         for(SpanMarker marker : markers) {
            // Positions are read after the earlier replacements, so they match the already
            // shortened text.
            int start = text.getSpanStart(marker);
            int end = text.getSpanEnd(marker);
            text.replace(start, end, "");
         }

         // Merge white spaces
         for(int iw = 0; iw < text.length(); iw++) {
            if (text.charAt(iw) == ' ') {
               // find end of white space sequence
               int i = iw + 1;
               while (i < text.length() && text.charAt(i) == ' ') {
                  i++;
               }
               int whiteSpaces = i - (iw + 1);
               if (whiteSpaces > 0) {
                  // Remove extra empty spaces
                  text.delete(iw, iw + whiteSpaces);
               }
            }
         }

         // Remove white space at start of text
         if (text.length() > 0 && text.charAt(0) == ' ') {
            text.delete(0, 1);
         }

         // Remove white space after line-break
         for(int iw = 0; iw < text.length() - 1; iw++) {
            if (text.charAt(iw) == '\n' && text.charAt(iw + 1) == ' ') {
               text.delete(iw + 1, iw + 2);
            }
         }

         // Remove white space at end of text
         if (text.length() > 0 && text.charAt(text.length() - 1) == ' ') {
            text.delete(text.length() - 1, text.length());
         }

         // Remove white space before line-break
         for(int iw = 0; iw < text.length() - 1; iw++) {
            if (text.charAt(iw) == ' ' && text.charAt(iw + 1) == '\n') {
               text.delete(iw, iw + 1);
            }
         }

         // Remove line-break at end of text
         if (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text.delete(text.length() - 1, text.length());
         }

         // Style entry
         builder.position = styleInfo.position;
         builder.positionAnchor = styleInfo.positionAnchor;
         builder.size = styleInfo.size;
         builder.line = styleInfo.line;
         builder.textAlignment = styleInfo.textAlignment;
         builder.textSize = styleInfo.textSize;
         builder.backgroundColor = styleInfo.backgroundColor;
         builder.windowColor = styleInfo.windowColor;

         cues.add(builder.build());
      }

      return cues;
   }

}
