package com.rensabex.saathi.utils

import android.Manifest
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.rensabex.saathi.models.Address
import java.io.IOException
import java.util.Locale

/**
 * The device's last known position, read once when this is created. Without the location
 * permission or a fix, latitude and longitude are 0.0.
 */
class GPSTracker(private val context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val location: Location? = lastKnownLocation()

    fun canGetLocation(): Boolean =
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    fun getLatitude(): Double = location?.latitude ?: 0.0

    fun getLongitude(): Double = location?.longitude ?: 0.0

    /**
     * The street address at the position, or null when the geocoder finds none or cannot be
     * reached.
     */
    fun getAddress(context: Context, latitude: Double, longitude: Double): Address? {
        val found = try {
            Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
        } catch (e: IOException) {
            null
        }
        val place = found?.firstOrNull() ?: return null
        return Address().apply {
            addressLine = place.getAddressLine(0)
            locality = place.locality
            district = place.subAdminArea
            state = place.adminArea
            pinCode = place.postalCode
        }
    }

    private fun lastKnownLocation(): Location? {
        if (!PermissionUtils.Permissions.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
            !PermissionUtils.Permissions.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) return null
        // The newer fix of the two providers the device has
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { it in locationManager.allProviders }
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }
}
