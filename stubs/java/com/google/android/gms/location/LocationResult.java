// Stands in for Play services' com.google.android.gms.location.LocationResult (not served), with its obfuscated
// field X (the locations, oldest first).
package com.google.android.gms.location;

import android.location.Location;
import java.util.Collections;
import java.util.List;

/** The locations a fused location update brings. */
public final class LocationResult {
    public final List<Location> X;

    public LocationResult(List<Location> locations) {
        this.X = Collections.unmodifiableList(locations);
    }
}
