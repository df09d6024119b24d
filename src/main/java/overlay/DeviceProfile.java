/*
 * Builds a snapshot of device, app, network, locale and settings data from an Activity in one
 * constructor pass, storing each result in a public field. Each probe runs in its own try block,
 * so a failing system service or an API missing on the running platform leaves only that field at
 * a fallback (null, "unknown", "false" or -1) while later probes still run. Location is read only
 * when a location permission is granted: getBestLocation picks one fix, which is then flattened
 * into a JSONObject. The constructor does not set ready, eventLog or extraInfo, and nothing in
 * this class synchronizes on lock.
 */
package overlay;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import indicator.IndicatorPosition;
import pollfish.DeviceUtils;

public final class DeviceProfile {
	public String appVersion;
	public String carrierName;
	public String deviceBoard;
	public String deviceBrand;
	public String deviceModel;
	public String networkType;
	public String deviceFlags;
	public String osVersion;
	public String language;
	public String roaming;
	public JSONArray locales;
	public String mobileCountryCode;
	public String mobileNetworkCode;
	public String nfcAvailable;
	public String nfcEnabled;
	public String unknownSourcesEnabled;
	public String adbEnabled;
	public String accessibilityEnabled;
	public String packageName;
	public String apiVersion;
	public JSONArray eventLog;
	public String manufacturer;
	public String httpUserAgent;
	public String screenSize;
	public String apiKey;
	public String adId;
	public JSONObject location;
	public boolean trackingEnabled;
	public boolean debug;
	public boolean testMode;
	public boolean hardwareAccelerated;
	public Point displaySize;
	public int indicatorPadding;
	public IndicatorPosition indicatorPosition;
	public int targetSdkVersion;
	public Boolean enabled;
	public JSONObject extraInfo;
	public boolean ready = false;

	/**
	 * Final monitor object exposed for callers to synchronize on; this class never locks it
	 * itself.
	 */
	public final Object lock = new Object();
	
	/**
	 * Returns "true" or "false" from the flag that the constructor copies from its argument.
	 */
	public final String getTrackingEnabledString() {
		return String.valueOf(this.trackingEnabled);
	}

	public DeviceProfile(final Activity activity, String apiKey, boolean trackingEnabled, IndicatorPosition indicatorPosition, int indicatorPadding, boolean debug, boolean testMode) {
		
		// With a null activity every field keeps its Java default (null, false or 0); only ready
		// and lock are set, by their initializers, and enabled stays null.
		if (activity == null) return;

		this.adId = null;
		this.enabled = true;
		this.apiKey = apiKey;
		this.testMode = testMode; 
		int defaultTimeout = DeviceUtils.defaultTimeout;
		if (activity.getPackageManager().checkPermission
				(Manifest.permission.ACCESS_WIFI_STATE, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
			try {
				WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				String macAddress = wifiInfo.getMacAddress();
			} catch (Exception e) {
			}
		}

		this.apiVersion = "30";

		try {
			// Joins model and product, e.g. MODEL "X1" and PRODUCT "x1eu" give "X1 (x1eu)".
			this.deviceModel = Build.MODEL + " (" +
					Build.PRODUCT + ")";
		} 
		catch (Exception e4) {
			this.deviceModel = "unknown";
		}

		try {
			final TelephonyManager manager = (TelephonyManager) activity.getSystemService("phone");
			// The operator string starts with the three-digit country code, e.g. "310260" gives
			// "310"; a string shorter than three characters leaves the field null.
			final String networkOperator = manager.getNetworkOperator();
			if (networkOperator != null && networkOperator.length() >= 3)
				this.mobileCountryCode = networkOperator.substring(0, 3);
		} 
		catch (Exception e3) {
			this.mobileCountryCode = null;
		}

		try {
			final TelephonyManager manager = (TelephonyManager) activity.getSystemService("phone");
			// Everything after the first three digits is the network code, e.g. "310260" gives
			// "260".
			final String networkOperator = manager.getNetworkOperator();
			if (networkOperator != null && networkOperator.length() >= 3)
				this.mobileNetworkCode = networkOperator.substring(3);
		} 
		catch (Exception e2) {
			this.mobileNetworkCode = null;
		}

		this.deviceFlags = "0";
		try {
			final PackageManager packageManager = activity.getPackageManager();
			if (packageManager != null) {
				// Stays -1 when there is no PackageManager or ApplicationInfo, or when the lookup
				// throws.
				final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
				if (applicationInfo != null)
					this.targetSdkVersion = applicationInfo.targetSdkVersion;
				else
					this.targetSdkVersion = -1;
			}
			else 
				this.targetSdkVersion = -1;
		} 
		catch (Exception e1) {
			this.targetSdkVersion = -1;
		}

		try {
			this.osVersion = String.valueOf(Build.VERSION.SDK_INT);
		} 
		catch (Exception e) {
			this.osVersion = "unknown";
		}

		String language = null;
		try {
			// Uses the first configured locale's full tag; on platforms without getLocales the
			// NoSuchMethodError falls back to the default locale's language code, which has no
			// region.
			language = activity.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
		} catch (NoSuchMethodError e) {
			language = Locale.getDefault().getLanguage();
		}

		// An empty language string is stored as null, so consumers see a single "absent" value.
		if (language != null && language.equalsIgnoreCase(""))
			language = null;

		this.language = language;

		try {
			if(Build.MANUFACTURER != null)
				this.manufacturer = Build.MANUFACTURER;
			else
				this.manufacturer = "unknown";
		} 
		catch (Exception ex) {
			this.manufacturer = "unknown";
		}

		try {
			final TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

			if (manager.isNetworkRoaming())
				this.roaming = "true";
			else
				this.roaming = "false";
		} 
		catch (Exception ex) {
			this.roaming = null;
		}

		try {
			// getInt without a default throws SettingNotFoundException when the setting is absent,
			// which maps to null; only the value 1 counts as "true".
			int accessEnabled = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
			if(accessEnabled == 1)
				this.accessibilityEnabled = "true";
			else
				this.accessibilityEnabled = "false";
		} catch (Exception ex) {
			this.accessibilityEnabled = null;
		}

		try {
			// Reads the Global table first; if that throws or the class is missing, the Secure
			// table is tried, and a missing setting there yields null.
			int adbEnabled = Settings.Global.getInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED);
			if(adbEnabled == 1)
				this.adbEnabled = "true";
			else
				this.adbEnabled = "false";
		} catch (final Exception | NoClassDefFoundError error) {
			try {
				int adbEnabledGlobal = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.ADB_ENABLED);
				if(adbEnabledGlobal == 1)
					this.adbEnabled = "true";
				else
					this.adbEnabled = "false";
			} catch (final Settings.SettingNotFoundException error1) {
				this.adbEnabled = null;
			}
		}

		try {
			this.packageName = activity.getApplicationContext().getPackageName();
		} catch (NoClassDefFoundError ex) {
			this.packageName = null;
		} catch (Exception ex) {
			this.packageName = null;
		}

		try {
			// Same Global-then-Secure lookup as for adb, with null when neither table holds the
			// setting.
			int unknownEnabled = Settings.Global.getInt(activity.getContentResolver(), Settings.Global.INSTALL_NON_MARKET_APPS);
			if(unknownEnabled == 1)
				this.unknownSourcesEnabled = "true";
			else
				this.unknownSourcesEnabled = "false";
		} catch (final Exception | NoClassDefFoundError error) {
			try {
				int unknownEnabledGlobal = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS);
				if(unknownEnabledGlobal == 1)
					this.unknownSourcesEnabled = "true";
				else
					this.unknownSourcesEnabled = "false";
			} catch (final Settings.SettingNotFoundException error1) {
				this.unknownSourcesEnabled = null;
			}
		}

		try {
			// "true" only when a default NFC adapter exists; any exception or missing NFC class
			// gives "false".
			NfcManager nfcManager = (NfcManager) activity.getSystemService(Context.NFC_SERVICE);
			NfcAdapter ad = nfcManager.getDefaultAdapter();
			if (ad != null) {
				this.nfcAvailable = "true";
			} else {
				this.nfcAvailable = "false";
			}
		} catch (NoSuchMethodError ex) {
			this.nfcAvailable = "false";
		} catch (Exception ex) {
			this.nfcAvailable = "false";
		} catch (NoClassDefFoundError ex){
			this.nfcAvailable = "false";
		}

		try {
			NfcManager nfcManager = (NfcManager) activity.getSystemService(Context.NFC_SERVICE);
			NfcAdapter ad = nfcManager.getDefaultAdapter();
			// Requires both an adapter and that it is switched on; every failure path gives
			// "false".
			if (ad != null && ad.isEnabled()) {
				this.nfcEnabled = "true";
			} else {
				this.nfcEnabled = "false";
			}
		} catch (NoSuchMethodError ex) {
			this.nfcEnabled = "false";
		} catch (Exception ex) {
			this.nfcEnabled = "false";
		} catch (NoClassDefFoundError ex){
			this.nfcEnabled = "false";
		}

		String carrierName = null;
		try {
			final TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			// Any exception while reading the carrier name leaves carrierName null.
			carrierName = manager.getNetworkOperatorName();
			if (carrierName == null) carrierName = null;
		} 
		catch (Exception e) {
			carrierName = null;
		}

		this.carrierName = carrierName;

		try {
			// Diagonal in inches from pixel size over densityDpi, e.g. 1080x1920 at 480 dpi: 2.25²
			// + 4² = 21.0625, square root ≈ 4.589, stored as the double's string form.
			final DisplayMetrics dm = new DisplayMetrics();
			final WindowManager windowManager = activity.getWindowManager();
			final Display display = windowManager.getDefaultDisplay();
			display.getMetrics(dm);
			final Point point = new Point();
			int width=dm.widthPixels;
			int height=dm.heightPixels;
			// getSize overrides the metrics width and height when it works; otherwise the metrics
			// values stay.
			try {
				display.getSize(point);
				width = point.x;
				height = point.y;
			} catch (NoSuchMethodError ex) {
				width=dm.widthPixels;
				height=dm.heightPixels;
			} catch (Exception ex) {
				width=dm.widthPixels;
				height=dm.heightPixels;
			}

			final double x = Math.pow(width/(double)dm.densityDpi, 2);
			final double y = Math.pow(height/(double)dm.densityDpi, 2);
			final double screenInches = Math.sqrt(x+y);
			this.screenSize = String.valueOf(screenInches);
		} catch (final Exception e) {
			this.screenSize = "unknown";
		}

		//Permissions.
		final PackageManager packageManager = activity.getPackageManager();
		final Location location;

		// Either the coarse or the fine location permission is enough to query the location
		// providers.
		if (packageManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED ||
				packageManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED) {

			final LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
			location = getBestLocation(locationManager);
		}
		else
			location = null;

		JSONObject locationJsonObject = null;
		if (location != null) {
			try {
				locationJsonObject = new JSONObject();
				// The object is created before the first put, so if a later put throws, the partly
				// filled object is still stored below.
				locationJsonObject.put("lat", location.getLatitude());
				locationJsonObject.put("lon", location.getLongitude());
				locationJsonObject.put("acc", location.getAccuracy());
				locationJsonObject.put("alt", location.getAltitude());
				locationJsonObject.put("bear", location.getBearing());
				try {
					// getElapsedRealtimeNanos is missing on older platforms, so the "ela" key is
					// then simply left out.
					locationJsonObject.put("ela", location.getElapsedRealtimeNanos());
				} catch (NoSuchMethodError ex) {
					//do nothing;
				} catch (Exception ex) {
					//do nothing;
				}
				if (location.getProvider() != null)
					locationJsonObject.put("prv", location.getProvider());
				locationJsonObject.put("speed", location.getSpeed());
				locationJsonObject.put("time", location.getTime());
			} catch (final Exception e) {
				//do nothing;
			}

			// Only reached with a non-null location; otherwise this.location stays null.
			this.location = locationJsonObject;
		}

		try {
			PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			String version = pInfo.versionName;
			String versionCode = String.valueOf(pInfo.versionCode);
			// Concatenates versionName and versionCode with no separator, e.g. "1.2.3" and 45 give
			// "1.2.345".
			this.appVersion = version+versionCode;
		} catch (Exception ex) {
			this.appVersion = null;
		}

		try {
			if (activity.getPackageManager().checkPermission
					(Manifest.permission.ACCESS_NETWORK_STATE, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				// Keeps the type name of the first CONNECTED network in getAllNetworks order; if
				// no network is connected or the permission is missing, networkType stays null.
				ConnectivityManager conMngr = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);

				final Network[] networks = conMngr.getAllNetworks();
				for (Network network : networks) {
					final NetworkInfo netwkInfo = conMngr.getNetworkInfo(network);

					if (netwkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
						this.networkType = netwkInfo.getTypeName();
						break; //Only need name of the connected network
					}
				}
			}
		} catch (Exception ex) {
			this.networkType = null;
		}

		try {
			// Falls back to getWidth and getHeight when getSize is unavailable or throws; only a
			// failure outside that yields null.
			final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
			final Display display = windowManager.getDefaultDisplay();
			final Point point = new Point();
			try {
				display.getSize(point);
			} catch (NoSuchMethodError e) {
				point.x = display.getWidth();
				point.y = display.getHeight();
			} catch (Exception e) {
				point.x = display.getWidth();
				point.y = display.getHeight();
			}
			this.displaySize = point;
		} catch (Exception e) {
			this.displaySize = null;
		}

		try {
			// Reads the platform's http.agent system property, or null if reading it throws.
			this.httpUserAgent = System.getProperty("http.agent");
		} catch (Exception ex) {
			this.httpUserAgent = null;
		} catch (NoSuchMethodError ex) {
			this.httpUserAgent = null;
		}

		String deviceBoard = "unknown";
		try {
			// A null or empty BOARD is stored as null; every branch overwrites the initial
			// "unknown".
			if (Build.BOARD == null || Build.BOARD.length() <= 0) {deviceBoard = null;} else {deviceBoard = Build.BOARD;}
		} catch (Exception ex) {
			deviceBoard = null;
		} catch (NoSuchFieldError ex) {
			deviceBoard = null;
		}
		this.deviceBoard = deviceBoard;

		String deviceBrand = "unknown";
		try {
			// Same rule as the board: a null or empty BRAND becomes null.
			if (Build.BRAND == null || Build.BRAND.length() <= 0) {deviceBrand = null;} else {deviceBrand = Build.BRAND;}
		} catch (Exception ex) {
			deviceBrand = null;
		} catch (NoSuchFieldError ex) {
			deviceBrand = null;
		}
		this.deviceBrand = deviceBrand;

		this.trackingEnabled = trackingEnabled;
		this.debug = debug;
		this.indicatorPosition = indicatorPosition;
		this.indicatorPadding = indicatorPadding;

		boolean hardwareAccelerated = false;
		try {
			ViewGroup v = null;
			// Hardware acceleration is read from the first child of the decor view that is a
			// ViewGroup; if no child qualifies, the call on null throws and the catch yields
			// false.
			ViewGroup view = (ViewGroup)activity.getWindow().getDecorView();
			if (view != null) {
				for(int i = 0; i < view.getChildCount(); ++i) {
					View nextChild = view.getChildAt(i);
					if(nextChild instanceof ViewGroup) {
						v = (ViewGroup) view.getChildAt(i);
						break;
					}
				}
			}
			if (v == null) hardwareAccelerated = false;
			hardwareAccelerated = v.isHardwareAccelerated();
		} catch (NoSuchMethodError e) {
			hardwareAccelerated = false;
		} catch (Exception e) {
			hardwareAccelerated = false;
		}
		this.hardwareAccelerated = hardwareAccelerated;

		try {
			// Collects every configured locale as a language tag in list order; an empty result,
			// or a platform without getLocales, stores null.
			final JSONArray locales = new JSONArray();
			LocaleList list = activity.getResources().getConfiguration().getLocales();
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Locale l = list.get(i);
					if (l != null){
						locales.put(l.toLanguageTag());
					}
				}
			}
			if (locales == null || locales.length() == 0) {
				this.locales = null;
			} else {
				this.locales = locales;
			}
		} catch (NoSuchMethodError ex) {
			this.locales = null;
		}

	}

	// Picks the most accurate last known location over all providers.
	private Location getBestLocation(final LocationManager locationManager)
	{
		// The lowest getAccuracy value wins, e.g. a 5 m GPS fix beats a 30 m network fix;
		// providers with no last-known fix are skipped, and an exception returns the best fix
		// found so far, or null.
		Location curBestLocation = null;
		try {
			List<String> matchingProviders = locationManager.getAllProviders();
			for (String provider: matchingProviders)
			{
				Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
				if (lastKnownLocation == null)
					continue;

				if (curBestLocation == null || lastKnownLocation.getAccuracy() < curBestLocation.getAccuracy())
				{
					curBestLocation = lastKnownLocation;
				}
			}
		} catch (Exception e) {
			//do nothing;
		}
		return curBestLocation;
	}

}
