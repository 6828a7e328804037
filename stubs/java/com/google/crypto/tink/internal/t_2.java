// Stands in for the app's location helper, which R8 merged into Tink's obfuscated class t_2 (the same
// class also serves as Tink's ProtoKeySerialization: fields a and c). The release helper asked Play
// services' fused location provider (not served) for one fix; this one asks the platform's
// LocationManager (Robolectric's location shadows in the tests). ActivityWelcome knows it as
// LocationHelper (isAvailable, start, stop, promptEnableGps); PermissionActivity by its short names
// (f, d, i).
package com.google.crypto.tink.internal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** One location fix for a screen: start asks for it, the callback gets its latitude and longitude once. */
public final class t_2 {
    /** The activity that holds the permissions. */
    public Object a;
    /** The activity that opens the location settings. */
    public Object b;
    /** The callback, (latitude, longitude) -> Unit. */
    public Object c;
    /** The location client. */
    public Object d;
    /** The fused location request (the fused client's; this helper asks the LocationManager). */
    public Object e_2;

    private final List<LocationListener> listeners = new ArrayList<>();

    public t_2(Activity activity, Activity host, Function2<? super Double, ? super Double, Unit> callback) {
        this.a = activity;
        this.b = host;
        this.c = callback;
        // the application's manager: the device's one location service, not a copy kept for the screen
        this.d = activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Null without a location permission, false while location is off, true when a fix can be asked for. */
    public Boolean isAvailable() {
        Context context = (Context) a;
        boolean fine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            return null;
        }
        return ((LocationManager) d).isLocationEnabled();
    }

    /** Whether a fix can be asked for now (permission held and location on). */
    public boolean f() {
        return Boolean.TRUE.equals(isAvailable());
    }

    /** Asks every enabled provider for a fix; the first one that comes is handed to the callback. */
    public void start() {
        stop();
        LocationManager manager = (LocationManager) d;
        for (String provider : manager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            LocationListener listener = this::deliver;
            try {
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
                listeners.add(listener);
            } catch (SecurityException | IllegalArgumentException e) {
                // this provider needs a permission not held, or went away: the others still answer
            }
        }
    }

    /** Same as start. */
    public void d() {
        start();
    }

    /** Stops asking; a fix that comes later is not handed on. */
    public void stop() {
        LocationManager manager = (LocationManager) d;
        for (LocationListener listener : listeners) {
            manager.removeUpdates(listener);
        }
        listeners.clear();
    }

    /** Same as stop. */
    public void i() {
        stop();
    }

    /** Opens the system's location settings so the user can turn location on. */
    public void promptEnableGps() {
        ((Activity) b).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @SuppressWarnings("unchecked")
    private void deliver(Location location) {
        if (listeners.isEmpty()) {
            return;
        }
        stop();
        ((Function2<Double, Double, Unit>) c).invoke(location.getLatitude(), location.getLongitude());
    }

    /** As Tink's ProtoKeySerialization: the ID requirement (an Integer, or null for none). */
    public Object f;
    /** The release helper's step when no fix came from the fused provider; this helper keeps asking the LocationManager. */
    public void g() {
    }
}
