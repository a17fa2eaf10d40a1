package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** Filename filter that accepts filenames starting with "event". */
public final class EventFileFilter implements FilenameFilter {
  /**
   * Case-sensitive prefix match; the directory is ignored.
   */
  @Override
  public final boolean accept(File dir, String name) {
    return name.startsWith("event");
  }
}
