/*
 * Finds the device's country code from the network location provider and caches it, with the fetch
 * date, in shared preferences. One shared instance registers as a LocationListener. init either
 * starts network updates plus a background read of the last known fix, or, when that provider is
 * off, stores a status constant in place of a country code. A location from either source reaches
 * getAddress, which reverse-geocodes it over HTTP with the Google Maps geocoding JSON service,
 * stores the country's short name and posts it to the UI thread. getCountryCode returns the cached
 * value and re-runs init when it is missing, a status constant or expired.
 */
package com.library.managers;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.library.util.DeviceResourceManager;
import com.library.util.Serializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class uses the current network to find out the user location.
 */

public class LocManager implements LocationListener {

	private static DeviceResourceManager mDeviceResourceManager = null;

	/**
	 * Stored in place of a country code when the network provider is off; the MOBILE variant means
	 * GPS is still on.
	 */
	public static final String LOCATION_SERVICE_DISABLED = "LOCATION_SERVICE_DISABLED";

	public static final String LOCATION_SERVICE_MOBILE_DISABLED = "LOCATION_SERVICE_MOBILE_DISABLED";
	/**
	 * Holds the serialized Date of the last successful lookup; with no stored date,
	 * hasLocationExpired returns true.
	 */
	private static final String PREF_LAST_RETRIEVAL_DATE = "PREF_LAST_RETRIEVAL_DATE";
	private static final String PREF_COUNTRY_CODE = "PREF_COUNTRY_CODE";

	private Context mContext = null;

	/**
	 * While true, every expiry check reports expired; each address lookup clears it in its finally
	 * block.
	 */
	private boolean forceFetchLocation = false;

	private static LocationManager mLocationManager = null;

	/**
	 * Cache lifetime in hours, shared by every caller; the default 10 means 36000 seconds.
	 */
	private static int cachingTime = 10;

	public interface OnCountryRetrieved {
		public void onCountryRetrieved(String countryCode);
	}

	private static LocManager mLocManager = null;

	private static final String HTTP_BASE_URL = "http://maps.googleapis.com/maps/api/geocode/json?latlng=";
	/**
	 * Set on the thread started by init and cleared when an address lookup finishes; while set,
	 * getCountryCode starts no new lookup.
	 */
	private boolean isLocationRetrieinving = false;

	/**
	 * Calls init(null) at once, so creating the instance can start a lookup that has no callback.
	 */
	private LocManager(Context context, boolean fetch) {
		mContext = context;
		forceFetchLocation = fetch;
		mDeviceResourceManager = new DeviceResourceManager(context);
		mLocationManager = (LocationManager) mContext
				.getSystemService(Context.LOCATION_SERVICE);
		init(null);
	}

	@Override
	public void onLocationChanged(final Location location) {

		// The HTTP lookup runs on its own thread, and updates are removed straight after, so a
		// lookup starts from the first fix only.
		new Thread(new Runnable() {
			@Override
			public void run() {
				getAddress(location, null);
			}
		}).start();

		mLocationManager.removeUpdates(this);
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * Only a non-null country code replaces the cached code and date, so a failed lookup keeps the
	 * old values; the callback still runs, with null.
	 */
	private void getAddress(Location location,
			OnCountryRetrieved onCountryRetrieved) {
		String countryCode = retrieveAddress(location);
		if (countryCode != null) {
			mDeviceResourceManager.clearSharedPref(PREF_COUNTRY_CODE);
			mDeviceResourceManager.addToSharedPref(PREF_COUNTRY_CODE, countryCode);
			mDeviceResourceManager.clearSharedPref(PREF_LAST_RETRIEVAL_DATE);
			mDeviceResourceManager.addToSharedPref(PREF_LAST_RETRIEVAL_DATE,
					Serializer.serialize(new Date()));
		}
		sendCallbackToUI(onCountryRetrieved, countryCode);
	}

	/**
	 * Reverse-geocodes with the platform Geocoder in English and only logs the joined address
	 * lines; it also clears both lookup flags.
	 */
	private List<Address> getAdress(Location location) {
		StringBuilder adressBuilder = new StringBuilder("");
		Geocoder geocoder = new Geocoder(mContext, Locale.ENGLISH);
		List<Address> addressList = null;
		try {
			addressList = geocoder.getFromLocation(location.getLatitude(),
					location.getLongitude(), 1);
			if (addressList != null && addressList.size() > 0) {
				Address address = addressList.get(0);
				for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
					adressBuilder.append(address.getAddressLine(i)).append("\n");
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			forceFetchLocation = false;
			isLocationRetrieinving = false;
		}
		Log.i("Test", "Address is: " + adressBuilder.toString());
		return addressList;
	}

	/**
	 * Creates the instance on the first call and replaces its context on every call, so UI
	 * callbacks use the Activity from the latest call.
	 */
	public static LocManager getInstance(Context context) {

		if (mLocManager == null)
			mLocManager = new LocManager(context, false);
		mLocManager.mContext = context;

		return mLocManager;
	}

	/**
	 * Sends a POST with a new DefaultHttpClient, decodes the body as ISO-8859-1 and parses it as
	 * JSON. Errors are logged, not thrown: if the connection fails, inputStream stays null, the
	 * read fails, result keeps its initial value, parsing fails and null is returned.
	 */
	public static JSONObject getJSONfromURL(String url) {

		// initialize
		InputStream inputStream = null;
		String result = "";
		BufferedReader reader = null;
		StringBuilder sb = null;
		JSONObject resultJsonData = null;
		try {

			// http post
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();

			inputStream = entity.getContent();
		} catch (Exception e) {
			Log.e("log_tag", "Error in http connection " + e.toString());
		}
		// convert response to string
		try {
			// The 8 is the BufferedReader buffer size in characters.
			reader = new BufferedReader(
					new InputStreamReader(inputStream, "iso-8859-1"), 8);
			sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			inputStream.close();
			result = sb.toString();
		} catch (Exception e) {
			Log.e("log_tag", "Error converting result " + e.toString());
		}

		try {
			resultJsonData = new JSONObject(result);
		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
		}

		return resultJsonData;
	}

	/**
	 * Compares whole seconds since the stored date with cachingTime hours using a strict
	 * greater-than. With the default 10, a fetch 11 hours ago gives 39600 > 36000 and has expired,
	 * while one exactly 10 hours ago has not.
	 */
	private boolean hasLocationExpired() {
		if (forceFetchLocation)
			return true;
		Date date = (Date) Serializer.deserialize(mDeviceResourceManager.getDataFromSharedPref(PREF_LAST_RETRIEVAL_DATE));
		if (date == null)
			return true;
		long linuxTime = date.getTime();
		Date now = new Date();
		long nowLinuxTime = now.getTime();
		long timeDiff = nowLinuxTime - linuxTime;
		timeDiff = timeDiff / 1000;
		boolean locationExpired = ((int) timeDiff) > (cachingTime * 60 * 60) ? true
				: false;
		return locationExpired;
	}

	/**
	 * If the network provider is on and the cache has expired, two lookups can run: one from new
	 * updates and one from the last known fix. If the provider is off, the callback runs
	 * synchronously on the calling thread with the status constant. If the provider is on and the
	 * cache is fresh, nothing happens and the callback is never called.
	 */
	private void init(final OnCountryRetrieved onCountryRetrieved) {
		if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			if (hasLocationExpired()) {
				// requestLocationUpdates with a listener needs a Looper on the calling thread, so
				// init must run on such a thread, such as the main thread.
				mLocationManager.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, 0, 0, this);
				new Thread(new Runnable() {
					@Override
					public void run() {
						isLocationRetrieinving = true;
						retrieveLocation(onCountryRetrieved);
					}
				}).start();
			}
		} else {
			String deviceStatus = LOCATION_SERVICE_DISABLED;
			if (mLocationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				deviceStatus = LOCATION_SERVICE_MOBILE_DISABLED;
			}
			// Removing the date makes the next expiry check return true, so the next
			// getCountryCode tries again.
			mDeviceResourceManager.clearSharedPref(PREF_COUNTRY_CODE);
			mDeviceResourceManager.clearSharedPref(PREF_LAST_RETRIEVAL_DATE);
			mDeviceResourceManager.addToSharedPref(PREF_COUNTRY_CODE, deviceStatus);
			if (onCountryRetrieved != null)
				onCountryRetrieved.onCountryRetrieved(deviceStatus);
		}
	}

	/**
	 * Scans the first result's address_components and classifies each by the first entry of its
	 * types array. Only the country's short_name is returned. It is null when the status is not
	 * OK, no country component exists or anything throws; a null JSON result also ends in the
	 * catch. The finally block clears both flags whichever way the method ends.
	 */
	private String retrieveAddress(Location loc) {
		final String BASE_URL = HTTP_BASE_URL + loc.getLatitude() + ","
				+ loc.getLongitude() + "&sensor=true";
		Log.d("Test", "Url is " + BASE_URL);
		String shortName = null;
		try {
			JSONObject result = getJSONfromURL(BASE_URL);
			String status = result.getString("status");
			if (status.equalsIgnoreCase("OK")) {
				JSONArray res = result.getJSONArray("results");
				JSONObject set = res.getJSONObject(0);
				JSONArray ac = set.getJSONArray("address_components");
				String streetNo = "";
				String route = "";
				String subLocality = "";
				String city = "";
				String countryName = "";
				String zipcode = "";
				String adminDistrictLvl1 = "";
				for (int i = 0; i < ac.length(); i++) {
					JSONObject acObject = ac.getJSONObject(i);
					String value = acObject.getString("long_name");
					JSONArray types = acObject.getJSONArray("types");
					String type = types.getString(0);
					if (!TextUtils.isEmpty(value) || !value.equals(null)
							|| value.length() > 0 || value != "") {
						if (type.equalsIgnoreCase("street_number")) {
							streetNo = value + " ";
						} else if (type.equalsIgnoreCase("route")) {
							route = streetNo + value;
						} else if (type.equalsIgnoreCase("sublocality")) {
							subLocality = value;
						} else if (type.equalsIgnoreCase("locality")) {
							city = value;
						} else if (type.equalsIgnoreCase("administrative_area_level_2")) {
						} else if (type
								.equalsIgnoreCase("administrative_area_level_1")) {
							adminDistrictLvl1 = value;
						} else if (type.equalsIgnoreCase("country")) {
							countryName = value;
							shortName = acObject.getString("short_name");
						} else if (type.equalsIgnoreCase("postal_code")) {
							zipcode = value;
						}
					}
				}
				String strAddress = route + "," + subLocality + "," + city
						+ "," + adminDistrictLvl1 + "," + countryName + ","
						+ zipcode;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			forceFetchLocation = false;
			isLocationRetrieinving = false;
		}

		return shortName;
	}

	/**
	 * Uses the cached network fix rather than waiting for a new one; without one, the callback
	 * receives null.
	 */
	private void retrieveLocation(final OnCountryRetrieved onCountryRetrieved) {
		Location networkLocation = mLocationManager
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (networkLocation != null) {
			getAddress(networkLocation, onCountryRetrieved);
		} else
			sendCallbackToUI(onCountryRetrieved, null);
	}

	/**
	 * Casts mContext to Activity even when the callback is null, so the context from the latest
	 * getInstance call must be an Activity.
	 */
	private void sendCallbackToUI(
			final OnCountryRetrieved onCountryRetrieved,
			final String countryCode) {
		((Activity) mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (onCountryRetrieved != null)
					onCountryRetrieved.onCountryRetrieved(countryCode);
			}
		});
	}

	public static void setCachingTime(int cachingTime) {
		LocManager.cachingTime = cachingTime;
	}
	
	/**
	 * Returns the cached value at once, which may be null or a status constant. A background
	 * refresh starts only when no lookup is running and the value is missing, a status or expired,
	 * and only a later call sees its result.
	 */
	public String getCountryCode() {
		String countryCode = mDeviceResourceManager.getDataFromSharedPref(PREF_COUNTRY_CODE);
		if (!isLocationRetrieinving) {
			if (TextUtils.isEmpty(countryCode)
					|| countryCode.equals(LOCATION_SERVICE_DISABLED)
					|| countryCode.equals(LOCATION_SERVICE_MOBILE_DISABLED)
					|| hasLocationExpired()) {
				init(null);
			} 
		
		}
		Log.d("Test", "country code "+countryCode);
		return countryCode;
	}

	/**
	 * Calls the callback synchronously with the cached value when that value is fresh or a lookup
	 * is already running, so onCountryRetrieved must not be null. Otherwise init decides when the
	 * callback runs.
	 */
	public void getCountryCode(OnCountryRetrieved onCountryRetrieved) {
		String countryCode = mDeviceResourceManager.getDataFromSharedPref(PREF_COUNTRY_CODE);
		if (!isLocationRetrieinving
				&& (TextUtils.isEmpty(countryCode)
					|| countryCode.equals(LOCATION_SERVICE_DISABLED)
					|| countryCode.equals(LOCATION_SERVICE_MOBILE_DISABLED)
					|| hasLocationExpired())) {
			init(onCountryRetrieved);
		} else
			onCountryRetrieved.onCountryRetrieved(countryCode);
		Log.d("Test", "country code "+countryCode);
	}
	
	public void setForceFetchLocation(boolean forceFetchLocation) {
		this.forceFetchLocation = forceFetchLocation;
	}
	
	/**
	 * fetch applies only when this call creates the instance; after that it is ignored and only
	 * setForceFetchLocation can force a lookup.
	 */
	public static LocManager getInstance(Context context, boolean fetch) {

		if (mLocManager == null)
			mLocManager = new LocManager(context, fetch);
		mLocManager.mContext = context;

		return mLocManager;
	}
}
