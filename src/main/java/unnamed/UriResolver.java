/*
 * Resolves a reference against a base using only string offsets. splitUri finds the end of the
 * scheme and the starts of the path, query and fragment. resolve then picks a case from the shape
 * of the relative reference: absolute, fragment only, query only, authority, absolute path or
 * relative path. For each case it joins the matching prefix of the base to the reference and
 * removes dot segments within the new path range.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/** Stateless resolver of URI-references (URI or URI-reference to URI). */
public final class UriResolver {

  /**
   * Returns the offsets of the scheme end, path start, query start and fragment start of a URI. The
   * first entry is -1 if the URI is empty or has no scheme.
   */
  public static int[] splitUri(String uri) {
    // Index 0 is the colon after the scheme or -1, index 1 the path start, index 2 the query
    // start, and index 3 the fragment start or the length. For an empty input only index 0 is set,
    // and indices 1 to 3 stay 0.
    int[] sections = new int[4];
    if (TextUtils.isEmpty(uri)) {
      sections[0] = -1;
      return sections;
    }
    int length = uri.length();
    // The end is cut at the first '#', so a '?' inside the fragment is not taken for a query.
    int fragmentIndex = uri.indexOf('#');
    if (fragmentIndex != -1) {
      length = fragmentIndex;
    }
    int queryIndex = uri.indexOf('?');
    if (queryIndex == -1 || queryIndex > length) {
      queryIndex = length;
    }
    int slashIndex = uri.indexOf('/');
    // A colon counts as the scheme end only if it comes before the first '/' and before the query.
    // For example, in "a/b:c" the colon is not a scheme.
    int schemeLimit =
        slashIndex == -1 || slashIndex > queryIndex ? queryIndex : slashIndex;
    int schemeEnd = uri.indexOf(':');
    if (schemeEnd > schemeLimit) {
      schemeEnd = -1;
    }
    // When there is no scheme (-1), this still detects a leading "//", so network-path references
    // get an authority too.
    boolean hasAuthority =
        schemeEnd + 2 < queryIndex
            && uri.charAt(schemeEnd + 1) == '/'
            && uri.charAt(schemeEnd + 2) == '/';
    int pathStart;
    if (hasAuthority) {
      pathStart = uri.indexOf('/', schemeEnd + 3);
      if (pathStart == -1 || pathStart > queryIndex) {
        pathStart = queryIndex;
      }
    } else {
      pathStart = schemeEnd + 1;
    }
    sections[0] = schemeEnd;
    sections[1] = pathStart;
    sections[2] = queryIndex;
    sections[3] = length;
    return sections;
  }

  /**
   * Resolve the uri-reference based on the start URI.
   *
   * @param startUri A URI or a URI-reference to a URI.
   * @param relativeUri A URI-reference relative to {@code startUri}, or an absolute URI.
   * @return The resolved URI.
   */
  public static String resolve(String startUri, String relativeUri) {
    StringBuilder builder = new StringBuilder();
    // A null base or reference is treated as an empty string.
    String upperCaseStart = startUri == null ? "" : startUri;
    String upperCaseRelative = relativeUri == null ? "" : relativeUri;
    int[] sections = splitUri(upperCaseRelative);
    // A reference with its own scheme is used whole, and only its dot segments are cleaned.
    if (sections[0] != -1) {
      builder.append(upperCaseRelative);
      removeDotSegments(builder, sections[1], sections[2]);
      return builder.toString();
    }

    int[] startLocations = splitUri(upperCaseStart);
    int schemeEnd;
    int pathStart;
    int endPath;
    if (sections[3] == 0) {
      return builder.append(upperCaseStart, 0, startLocations[3]).append(upperCaseRelative).toString();
    }
    // A query start at 0 means the reference starts with '?', so the base is kept up to its query
    // and the reference is appended.
    if (sections[2] == 0) {
      return builder.append(upperCaseStart, 0, startLocations[2]).append(upperCaseRelative).toString();
    }
    // With no scheme, a path start above 0 can only come from a leading "//". The base keeps only
    // its scheme and colon, and the offsets are shifted by that prefix length.
    if (sections[1] != 0) {
      schemeEnd = startLocations[0] + 1;
      builder.append(upperCaseStart, 0, schemeEnd).append(upperCaseRelative);
      return removeDotSegments(
          builder, schemeEnd + sections[1], schemeEnd + sections[2]);
    }

    // An absolute path replaces the base path, so the base is kept only up to its path start.
    if (upperCaseRelative.charAt(sections[1]) == '/') {
      builder.append(upperCaseStart, 0, startLocations[1]).append(upperCaseRelative);
      return removeDotSegments(
          builder, startLocations[1], startLocations[1] + sections[2]);
    }
    boolean hasAuthority =
        startLocations[0] + 2 < startLocations[1] && startLocations[1] == startLocations[2];
    if (hasAuthority) {
      builder
          .append(upperCaseStart, 0, startLocations[1])
          .append('/')
          .append(upperCaseRelative);
      schemeEnd = startLocations[1];
      pathStart = schemeEnd + sections[2];
      return removeDotSegments(builder, schemeEnd, pathStart + 1);
    }

    schemeEnd = upperCaseStart.lastIndexOf('/', startLocations[2] - 1);
    pathStart = schemeEnd == -1 ? startLocations[1] : schemeEnd + 1;
    endPath = pathStart + sections[2];
    builder
        .append(upperCaseStart, 0, pathStart)
        .append(upperCaseRelative);
    return removeDotSegments(builder, startLocations[1], endPath);
  }

  /**
   * Removes "." segments, and ".." segments together with the segment before them, between offset
   * and limit. It works in place on builder and returns its contents. Deletions shrink segmentEnd,
   * and a ".." never removes anything before offset. For example, "/a/b/../c" over 0 to 9 becomes
   * "/a/c".
   */
  public static String removeDotSegments(StringBuilder builder, int offset, int limit) {
    if (offset >= limit) {
      return builder.toString();
    } else {
      // One leading slash is skipped so that the first segment starts after it.
      if (builder.charAt(offset) == '/') {
        offset++;
      }

      int segmentStart = offset;
      int i = offset;
      int segmentEnd = limit;

      String substring;
      while(true) {
        if (i > segmentEnd) {
          return builder.toString();
        }

        int nextSegmentStart;
        // Reaching the limit ends the last segment even without a trailing '/'.
        if (i == segmentEnd) {
          nextSegmentStart = i;
        } else {
          if (builder.charAt(i) != '/') {
            ++i;
            continue;
          }

          nextSegmentStart = i + 1;
        }

        if (i == segmentStart + 1 && builder.charAt(segmentStart) == '.') {
          builder.delete(segmentStart, nextSegmentStart);
          // The limit moves left by the number of characters deleted, so it keeps marking the same
          // end of the path.
          segmentEnd -= nextSegmentStart - segmentStart;
        } else if (i == segmentStart + 2
            && builder.charAt(segmentStart) == '.'
            && builder.charAt(segmentStart + 1) == '.') {
          int lastSegmentStart = segmentStart - 2;
          substring = "/";
          // Finds the start of the segment before "..". In the "/a/b/../c" example this is 3, and
          // delete(3, 8) removes "b/../".
          lastSegmentStart = builder.lastIndexOf(substring, lastSegmentStart) + 1;
          // The clamp to offset stops a ".." at the start of the path from climbing into the
          // prefix before it.
          int writeIndex = lastSegmentStart > offset ? lastSegmentStart : offset;
          builder.delete(writeIndex, nextSegmentStart);
          segmentEnd -= nextSegmentStart - writeIndex;
          segmentStart = lastSegmentStart;
        } else {
          ++i;
          segmentStart = i;
          continue;
        }

        // After a deletion, scanning starts again from the segment that now sits at segmentStart.
        i = segmentStart;
      }
    }
  }

  public static Uri resolveToUri(String startUri, String relativeUri) {
    // The reference is resolved as a string first and then parsed into an Android Uri.
    return Uri.parse(resolve(startUri, relativeUri));
  }
}
