/*
 * Holds a Context, a LocationManager and a mutable LocationState that records whether a location
 * is available and when it was last updated. Each instance starts with its own fresh state.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

public final class LocationSource {
    public final LocationState state;
    public static LocationSource instance;
    public final Context context;
    public final LocationManager locationManager;

    public LocationSource(@NonNull Context context, @NonNull LocationManager locationManager) {
        this.state = new LocationSource.LocationState();
        this.context = context;
        this.locationManager = locationManager;
    }

    public static final class LocationState {
        public boolean available;
        public long lastUpdateMillis;
    }
}
