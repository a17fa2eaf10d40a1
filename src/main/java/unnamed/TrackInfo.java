/*
 * Plain value holder describing one track; every field is set once in the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TrackInfo {
    public final String title;
    public final String id;
    public final List<TrackEntry> entries;
    public final String url;
    public final String mimeType;

    public final String description;

    public final String artworkUrl;

    public final LicenseInfo license;

    /**
     * entries arrives as a raw ArrayList and is stored as List<TrackEntry> without a copy or an
     * element check. The caller's list is therefore shared, and a non-TrackEntry element fails
     * only when it is read as one.
     */
    public TrackInfo(
            String title,
            String id,
            ArrayList entries,
            String url,
            String mimeType,
            String description,
            String artworkUrl,
            LicenseInfo license) {
        this.title = title;
        this.id = id;
        this.entries = entries;
        this.url = url;
        this.mimeType = mimeType;
        this.description = description;
        this.artworkUrl = artworkUrl;
        this.license = license;
    }
}
