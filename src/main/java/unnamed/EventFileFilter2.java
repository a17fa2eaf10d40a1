/*
 * Accepts names starting with "event" unless they end in "_", so "event1" passes but "event1_"
 * does not.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter2 implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        return str.startsWith("event") && !str.endsWith("_");
    }
}
