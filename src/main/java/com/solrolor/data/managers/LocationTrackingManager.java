/*
 * Gathers the device location from the platform network provider (or GPS when network is
 * unavailable) and from the Play Services fused provider, and keeps the accepted fix in
 * lastLocation. Every source feeds onHandleNewLocation, which accepts the first fix or one at
 * least 50 metres from the stored one and posts LocationUpdated on the bus. While no fix is
 * stored, startTrackLocation also schedules a one-second timer that reads cached last-known
 * locations and, when GPS is the only enabled provider, a ten-second timer that posts
 * GpsStrugglesToGetLocation if there is still no fix. pauseTrackLocation cancels the timers, the
 * platform listeners and the Play Services connection; stopTrackLocation also drops the stored
 * fix.
 */
package com.solrolor.data.managers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.Application;
import com.solrolor.report.GAManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class LocationTrackingManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest locationRequest;
    boolean gps_enabled = false;
    boolean network_enabled = false;
    LocationManager lm;
    Timer timerLastLocation;
    Timer timerGpsLocation;
    /**
     * Volatile because it is written from Timer threads as well as from listener callbacks, and
     * read through getLastLocation.
     */
    private volatile Location lastLocation;
    GAManager gaManager;
    /**
     * Set when the ten-second GPS check fires without a fix, and reset whenever the timers are
     * cancelled.
     */
    private boolean isGpsTakingTooLong;
    BusProvider busProvider;

    public LocationTrackingManager(GAManager gaManager, BusProvider busProvider){
        this.gaManager = gaManager;
        this.busProvider = busProvider;
    }

    public  Location getLastLocation(){
        return lastLocation;
    }

    //return true if internet/gps available
    public boolean startTrackLocation(){
        isGpsTakingTooLong = false;
        if (lm == null) {
            lm = (LocationManager) Application.getContext().getSystemService(Context.LOCATION_SERVICE);
        }
        // isProviderEnabled may throw; the flag then keeps the value from the previous start.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {
            Timber.w(ex, "GPS_PROVIDER is not available");
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {
            Timber.w(ex, "NETWORK_PROVIDER is not available");
        }

        // Only one platform provider is registered: network when it is on and coarse permission is
        // granted, otherwise GPS with fine permission, with a minimum of 900000 ms (15 minutes)
        // and 50 m between updates.
        if(isCoarseLocationPermissionGranted() && network_enabled){
            //prefer network over gps.
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 900000, 50, locationListenerNetwork);
        }
        else{
            // Sent whenever the network path is not taken, including when GPS is then used
            // instead.
            gaManager.sendEvent("Location Manager", "Network provider not available", "Network Provider is not available", null);
            if(isFineLocationPermissionGranted() && gps_enabled)
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 900000, 50, locationListenerGps);
            else{
                gaManager.sendEvent("Location Manager", "Both location provider not available", "Both location Providers are not available", null);
            }
        }
        try {
            // A fused client is built only when Play Services reports SUCCESS; a new client is
            // created on each start, and the connect result arrives in onConnected or
            // onConnectionFailed.
            int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(Application.getContext());
            if (resultCode == ConnectionResult.SUCCESS) {
                mGoogleApiClient = new GoogleApiClient.Builder(Application.getContext())
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
                mGoogleApiClient.connect();
            }
            else{
                gaManager.sendEvent("Location Manager", "Google Play Services not available", "Google Play Services is not available", null);
            }
        } catch(Exception ex) {
            Timber.e(ex);
        }
        // Timers are set up only while no fix is held: the cached read after 1000 ms, and the
        // slow-GPS check after 10000 ms when GPS is the only enabled provider.
        if (lastLocation == null){
            timerLastLocation = new Timer();
            timerLastLocation.schedule(new GetCachedLocation(), 1000);
            if (gps_enabled && !network_enabled){
                timerGpsLocation = new Timer();
                timerGpsLocation.schedule(new CheckGpsLocation(), 10000);
            }
        }

        // Reports whether either platform provider is enabled, regardless of permissions or Play
        // Services.
        if (gps_enabled || network_enabled)
            return true;

        return false;
    }

    /**
     * Unlike startTrackLocation, an exception from isProviderEnabled here reaches the caller.
     */
    public boolean isNetWorkProviderEnabled(){
        if (lm == null) {
            lm = (LocationManager) Application.getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public boolean isGpsProviderEnabled(){
        if (lm == null) {
            lm = (LocationManager) Application.getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    // this task is going to run after 1 second after start location
    class GetCachedLocation extends TimerTask {
        @Override
        public void run() {
            ArrayList<Location> lastKnownLocations = new ArrayList<>();
            // Each provider is queried only with the permission it requires; getLastKnownLocation
            // is called once for the null test and again for the value added.
            if(isFineLocationPermissionGranted() && lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) != null){
                lastKnownLocations.add(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            }
            if(isCoarseLocationPermissionGranted() && lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null){
                lastKnownLocations.add(lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
            }
            if(isFineLocationPermissionGranted() && lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER) != null){
                lastKnownLocations.add(lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER));
            }
            // The stored fix competes too, so an older cached location cannot replace a newer
            // stored one.
            if(lastLocation != null){
                lastKnownLocations.add(lastLocation);
            }

            Location lastKnownBestLocation = null;
            for(Location location : lastKnownLocations){
                if(location != null) {
                    // Keeps the greatest getTime(); for example a GPS fix at 1000 and a network
                    // fix at 5000 select the network fix, and on equal times the earlier entry in
                    // list order wins.
                    if (lastKnownBestLocation == null || location.getTime() > lastKnownBestLocation.getTime()) {
                        lastKnownBestLocation = location;
                    }
                }
            }

            if(lastKnownBestLocation != null){
                // Goes through onHandleNewLocation, so the 50 m rule applies; if the winner is the
                // stored fix itself, the distance is 0 and no event is posted.
                onHandleNewLocation(lastKnownBestLocation.getProvider(), lastKnownBestLocation);
            }
            else{
                gaManager.sendEvent("Location Manager", "No last known location", "Cannot get last known location", null);
            }
        }
    }

    // this task is going to check if gps is taking too long to fintish after 10 seconds after start location
    class CheckGpsLocation extends TimerTask {
        @Override
        public void run() {
            // Any call to onHandleNewLocation cancels this timer, so it only fires when no
            // location arrived at all within ten seconds.
            if (lastLocation == null){
                isGpsTakingTooLong = true;
                busProvider.post(new GpsStrugglesToGetLocation());
            }

        }
    }

    /**
     * Empty message type posted on the bus when GPS has produced no fix in time.
     */
    static public class GpsStrugglesToGetLocation{

    }

    /**
     * A cancelled Timer cannot be rescheduled, which is why startTrackLocation creates new Timer
     * objects each time.
     */
    private void cancelTimerLastLocation(){
        if (timerLastLocation != null)
            timerLastLocation.cancel();
        if (timerGpsLocation != null)
            timerGpsLocation.cancel();
        isGpsTakingTooLong = false;
    }

    public void pauseTrackLocation(){
        cancelTimerLastLocation();
        if (lm == null)
            return;
       try{

            // removeUpdates is called for both listeners whichever one was registered, each in its
            // own try so one failure does not skip the rest.
            if(locationListenerGps != null)
                lm.removeUpdates(locationListenerGps);
       } catch(Exception ex) {
       }

        try{
            if(locationListenerNetwork != null)
                lm.removeUpdates(locationListenerNetwork);
        } catch(Exception ex) {
        }

        try{
            if(mGoogleApiClient != null)
                mGoogleApiClient.disconnect();
        } catch(Exception ex){

        }
    }


    public void stopTrackLocation(){
        pauseTrackLocation();
        // With the fix cleared, the next start schedules the timers again and the first incoming
        // fix is accepted regardless of distance.
        lastLocation = null;
    }
    /**
     * Listener for GPS location events*/
    LocationListener locationListenerGps = new LocationListener() {
        public void onLocationChanged(Location location) {
            onHandleNewLocation(LocationManager.GPS_PROVIDER, location);
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    /**
     * Listener for Network/WiFi location events
     */
    LocationListener locationListenerNetwork = new LocationListener() {
        public void onLocationChanged(Location location) {
            onHandleNewLocation(LocationManager.NETWORK_PROVIDER, location);
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Posted with success true and no error message for each accepted fix.
     */
    public static class LocationUpdated {
        public boolean success;
        public String errorMessage;

        public LocationUpdated(boolean success, String erroMessage) {
            this.success = success;
            this.errorMessage = erroMessage;
        }
    }

    public void onHandleNewLocation(String sourpovider, Location location) {

        // Every call, even one that brings null or a fix that is too close, cancels the pending
        // timers and resets the slow-GPS flag.
        cancelTimerLastLocation();
        if (location == null){
            return;
        }
        float distance = 0;
        if (lastLocation != null)
            distance = lastLocation.distanceTo(location);
        // Example: a new fix 30 m from the stored one is ignored with no event; at 50 m or more it
        // replaces the stored fix and LocationUpdated is posted.
        if (lastLocation == null || distance >= 50) {
            Timber.i("On updated location from %s with distance=%s", sourpovider, distance);
            this.lastLocation = location;
            busProvider.post(new LocationUpdated(true, null));
        }
    }

    private boolean isCoarseLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(Application.getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isFineLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(Application.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sets the fix directly, bypassing the distance rule, and posts no event.
     */
    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public void setLastLocation(double latitude, double longitude) {
        // The provider name is empty and a new Location has time 0, so any cached fix with a later
        // time wins in GetCachedLocation.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        setLastLocation(location);
    }

    private com.google.android.gms.location.LocationListener locationListenerFused = new com.google.android.gms.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if(location != null){
                onHandleNewLocation(location.getProvider(), location);
            }
        }
    };

    @Override
    public void onConnected(Bundle bundle) {

        // Built once and reused on reconnects: balanced power accuracy with a 15-minute interval
        // and fastest interval.
        if (locationRequest == null) {
            locationRequest = LocationRequest.create();
            locationRequest.setInterval(15 * 60 * 1000); //15 minutes in milisecond
            locationRequest.setFastestInterval(15 * 60 * 1000);
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        }
        try {
            if(isFineLocationPermissionGranted() || isCoarseLocationPermissionGranted()) {
                // Seeds from the fused last location only when nothing is stored yet; updates are
                // requested with either location permission.
                if(lastLocation == null){
                    Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                    if(lastLocation != null)
                        onHandleNewLocation(lastLocation.getProvider(), lastLocation);
                }
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, locationListenerFused);
            }
        }
        catch(Exception e){
            // Failures such as a missing permission are logged and reported with the exception
            // message.
            Timber.e(e);
            gaManager.sendEvent("Location Manager", "Exception in LocationManager.onConnected()", e.getMessage(), null);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        try {
            // After a suspension the same client is reconnected, which leads to onConnected again.
            if(mGoogleApiClient != null)
                mGoogleApiClient.connect();
        } catch(Exception ex) {
            Timber.e(ex);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        gaManager.sendEvent("Location Manager", "Connection Failed", "Google Play Services connection failed", null);
    }
}
