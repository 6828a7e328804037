// Stands in for Play services' com.google.android.gms.location.LocationRequest (not served). The app's location
// helper (com.google.crypto.tink.internal.t_2) asks the platform's LocationManager instead, so nothing builds one.
package com.google.android.gms.location;

/** The settings of a fused location request. */
public final class LocationRequest {
}
