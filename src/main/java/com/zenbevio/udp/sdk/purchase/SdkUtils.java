/*
 * Static helpers for the purchase flow: cached device and app facts (package name, app label,
 * Android ID, serial number, manifest meta-data), UTC timestamps, RSA signature checks and catalog
 * parsing. The send* methods pack a result into a Message whose what code names the kind of result
 * and whose obj is a map keyed by the constants below, so the handler that receives it must read
 * the same keys. Cached values live in static fields for the life of the process.
 * RETRY_DELAYS_SECONDS sets the back-off schedule that the retry tasks walk through.
 */
package com.zenbevio.udp.sdk.purchase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Base64;

import com.zenbevio.udp.sdk.InitCallback;
import com.zenbevio.udp.sdk.Purchase;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.PurchaseRegistry;
import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.provider.StoreBridge;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SimpleTimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkUtils {
	
    // ------------------------------CONTANTS--------------------------------------------
    public static final String APP_ID_KEY = "appId";
    public static final String APP_KEY_KEY = "appKey";
    public static final String CATALOG_FILE_NAME = "UDPCatalog.json";
    /**
     * CHANNEL, RESULT, MESSAGE, UID, LOGIN_TOKEN, PURCHASE_JSON_STRING, INVENTORY_INFO and
     * UDP_CALLBACK name the entries of the maps built by the send* methods, and the receiving
     * handler must look them up by these same strings.
     */
    public static final String CHANNEL = "CHANNEL";
    public static final String DEVICE_PLAYER = "DEVICE_PLAYER";
    public static final String CLIENT_CREDENTIALS_PLAYER = "CLIENT_CREDENTIALS_PLAYER";
    public static final String HASH_KEY = "hashKey";
    public static final String INVENTORY_INFO = "INVENTORYINFO";
    public static final String LOGIN_TOKEN = "LOGINTOKEN";
    public static final String CHANNEL_NAME = "CHANNEL_NAME";
    public static final String PUBLIC_KEY = "publicKey";
    public static final String MESSAGE = "MESSAGE";
    public static final String PURCHASE_JSON_STRING = "PURCHASEJSONSTRING";
    public static final String RESULT = "RESULT";
    public static final String PLAYER_OFFLINE = "player offline";
    public static final String UDP_CALLBACK = "UDPCALLBACK";
    public static final String UID = "UID";
    
    /**
     * Seconds to sleep before each attempt, one entry per attempt, so there are six attempts and
     * the first runs at once. A task that fails every time sleeps 0+3+10+60+180+300 = 553 seconds
     * before giving up. Each task multiplies by 1000 for Thread.sleep, so 300 becomes 300000 ms.
     * The array is public and mutable, so a change here alters every retry loop that reads it.
     */
    public static int[] RETRY_DELAYS_SECONDS = new int[]{0, 3, 10, 60, 180, 300};

    private static final String STRING_PREFIX = "string:";
    
	// ->>>--------------------------------------------------------------------------------
	// Lazy Initialize
	// ->>>--------------------------------------------------------------------------------
	private static String PACKAGE_NAME;	
	/**
	 * These caches are filled by the getters below and then reused. A null means the value has not
	 * been read yet, or the last read failed and will be tried again. SERIAL_NUMBER is the
	 * exception: it is set even when the lookup fails.
	 */
	private static String APP_NAME;
	private static String SERIAL_NUMBER;
	private static String ANDROID_ID;
	private static Bundle META_DATA;

	public static String getPackageName() {
	    // This is read on every call, before the cache check, so UnityPlayer.currentActivity must
	    // be non-null even when the name is already cached. A null activity throws outside the
	    // try.
	    final Context applicationContext = UnityPlayer.currentActivity.getApplicationContext();
		if (PACKAGE_NAME == null) {
			try {
				PACKAGE_NAME = applicationContext.getPackageName();
				// A null package name is stored as "UNKNOWN" so it is not queried again. An
				// exception leaves the cache null, and the next call retries.
				if(PACKAGE_NAME == null)
					PACKAGE_NAME = "UNKNOWN";
			} catch (Exception e) {}
		}
		return PACKAGE_NAME;
	}
	
	public static String getAppName(Context context) {
		if (APP_NAME == null) {
			try {
				ApplicationInfo applicationInfo = context.getApplicationInfo();
		        int stringId = applicationInfo.labelRes;
		        // A labelRes of 0 means the label is a literal rather than a resource, so
		        // nonLocalizedLabel is used. If this throws, the exception is swallowed, null is
		        // returned, and the next call tries again.
		        APP_NAME = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
			} catch (Exception e) {}
		}
		return APP_NAME;
	}
	
	public static String getUtcTimestamp() {
		// A new formatter is built on each call, so no instance is shared between threads. The 'Z'
		// is a quoted literal and the zone is forced to UTC, which gives a second-precision
		// ISO-8601 style string.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		sdf.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));
		return sdf.format(new Date());
	}
	
	public static String getAndroidId(Context context) {
        if (ANDROID_ID == null) {
        	// If the secure setting returns null, the cache stays null and is queried again on the
        	// next call.
        	ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
		return ANDROID_ID;
	}
	
	public static String getSerialNumber() {
		if (SERIAL_NUMBER == null) {
			String serialNumber = "UNKNOWN";
			try {
				// SystemProperties is a hidden platform class, so it is reached by reflection. Its
				// static get(key, default) is called, so the receiver passed to invoke is ignored.
				Class<?> systemPropClazz = Class.forName("android.os.SystemProperties");
				Method m = systemPropClazz.getMethod("get", String.class, String.class);
				serialNumber = (String) m.invoke(systemPropClazz, "ro.serialno", "unknown");
			} catch (Exception e) {}
			// The result is cached whether or not the lookup worked. Lowercase "unknown" means the
			// property was absent, uppercase "UNKNOWN" means reflection threw, and neither case is
			// retried.
			SERIAL_NUMBER = serialNumber;
		}
		return SERIAL_NUMBER;
	}
	
	// --------------------------------------------------------------------------------
	// HELPER CLASSES METHODS
	// --------------------------------------------------------------------------------

	public static void sendLoginCallback(Handler handler, String channel, Integer result, String message, String uid, String loginToken, InitCallback initCallback) {
    	// Posts a LOGIN_RESULT message whose map holds the channel, result code, message, user id,
    	// login token and the InitCallback to notify. The handler processes it on its own looper
    	// thread.
    	Message msg = new Message();
    	// initialization callback
    	msg.what = MessageCodes.LOGIN_RESULT;

    	Map<String, Object> msgBundle = new HashMap<String, Object>();
    	msgBundle.put(CHANNEL, channel);
    	msgBundle.put(RESULT, result);
    	msgBundle.put(MESSAGE, message);
    	msgBundle.put(UID, uid);
    	msgBundle.put(LOGIN_TOKEN, loginToken);
    	msgBundle.put(UDP_CALLBACK, initCallback);
    	
    	msg.obj = msgBundle;
    	
    	handler.sendMessage(msg);
    }

    public static void sendPurchaseResult(Handler handler, String channel, Integer result, String purchaseJsonString, String message, PurchaseCallback purchaseListener) {
    	
    	Message msg = new Message();
    	// purchase callback
    	msg.what = MessageCodes.PURCHASE_RESULT;
    	
    	// Purchase and consume results carry the same five keys and differ only in the what code,
    	// so the handler tells them apart by msg.what alone.
    	Map<String, Object> msgBundle = new HashMap<String, Object>();
    	msgBundle.put(CHANNEL, channel);
    	msgBundle.put(RESULT, result);
    	msgBundle.put(MESSAGE, message);
    	msgBundle.put(PURCHASE_JSON_STRING, purchaseJsonString);
    	msgBundle.put(UDP_CALLBACK, purchaseListener);
    	
    	msg.obj = msgBundle;
    	
    	handler.sendMessage(msg);
    }

    public static void sendConsumeResult(Handler handler, String channel, Integer result, String purchaseJsonString, String message, PurchaseCallback purchaseListener) {
    	
    	Message msg = new Message();
    	// consume callback
    	msg.what = MessageCodes.CONSUME_RESULT;
    	
    	Map<String, Object> msgBundle = new HashMap<String, Object>();
    	msgBundle.put(CHANNEL, channel);
    	msgBundle.put(RESULT, result);
    	msgBundle.put(MESSAGE, message);
    	msgBundle.put(PURCHASE_JSON_STRING, purchaseJsonString);
    	msgBundle.put(UDP_CALLBACK, purchaseListener);

    	msg.obj = msgBundle;
    	
    	handler.sendMessage(msg);
    }

    public static void sendInventoryResult(UdpMessageHandler handler,  String channel, Integer result, PurchaseRegistry inventory, String message, PurchaseCallback purchaseListener) {
    	
    	Message msg = new Message();
    	// query inventory callback
    	msg.what = MessageCodes.INVENTORY_RESULT;
    	
    	Map<String, Object> msgBundle = new HashMap<String, Object>();
    	msgBundle.put(CHANNEL, channel);
    	msgBundle.put(RESULT, result);
    	msgBundle.put(MESSAGE, message);
    	// The inventory is passed as the PurchaseRegistry object itself under INVENTORY_INFO, not
    	// as JSON.
    	msgBundle.put(INVENTORY_INFO, inventory);
    	msgBundle.put(UDP_CALLBACK, purchaseListener);
    	
    	msg.obj = msgBundle;

    	handler.sendMessage(msg);
    }
    
    public static boolean isNullOrEmpty(String str) {
		// Only null and the zero-length string count as empty; whitespace such as " " does not.
		return str == null || str.equals("");
	}
    
    public static Purchase purchaseFromJson(UdpMessageHandler handler, String channel, String purchaseJson) {
    	// Returns null before touching the handler, so a null or empty string needs no store
    	// bridge.
    	if(isNullOrEmpty(purchaseJson))
            return null;
    	StoreBridge storeBridge = handler.storeHelper.getStoreBridge();
    	// The store bridge first parses the raw JSON, then passes the handler and the parsed
    	// result to toOrder, which builds the Purchase.
    	return storeBridge.toOrder(handler, storeBridge.parsePurchase(purchaseJson));
    }

    
    public static boolean verifySignature(String signedData, String signature,  String base64PublicKey) throws NoSuchAlgorithmException,
    InvalidKeySpecException, InvalidKeyException,
    SignatureException {

        // The key must be base64, without line wrapping, of an X.509 SubjectPublicKeyInfo RSA key.
        // Malformed base64 throws IllegalArgumentException, and a bad key throws
        // InvalidKeySpecException.
        byte[] decodeKey = Base64.decode(base64PublicKey, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodeKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);

        
        Signature verifier = Signature.getInstance("SHA1WithRSA");
        verifier.initVerify(publicKey);
        // getBytes uses the platform default charset, which is UTF-8 on Android, so signedData
        // must be the exact text that was signed.
        verifier.update(signedData.getBytes());

        byte[] decodeSign = Base64.decode(signature, Base64.NO_WRAP);
        // A mismatched signature returns false rather than throwing.
        return verifier.verify(decodeSign);
    }
    
    public static void parseCatalog(JSONObject catalogJson, String dataSourceFieldName, Map<String,String> keyToDataSourceMap, Map<String,String> dataSourceToKeyMap) {
    	// A null catalog returns before the clears, so both maps keep whatever they already held.
    	if (catalogJson == null)
    		return;
    	
    	keyToDataSourceMap.clear();
    	dataSourceToKeyMap.clear();
    	
    	String currKey;
		// Each top-level key is an item key whose object must hold dataSourceFieldName. For
		// example, {"gold":{"f":"sku1"}} with field "f" yields gold→sku1 in the first map and
		// sku1→gold in the second.
		for (Iterator<?> iter = catalogJson.keys(); iter.hasNext(); ) {
			currKey = (String) iter.next();
			try {
				String dataSourceForCatalog = catalogJson.getJSONObject(currKey).getString(dataSourceFieldName);
				keyToDataSourceMap.put(currKey, dataSourceForCatalog);
				// If two keys share a data-source value, the reverse map keeps the one iterated
				// last.
				dataSourceToKeyMap.put(dataSourceForCatalog, currKey);
			} catch (JSONException e) {
				Logger.logInfo("Cannot Parse UDPCatalog!");
			}
		}
    }
    
    /**
     * Reads a value from the application's manifest meta-data.
     * values may be prefixed with "string:", therefore a prefix should be removed.
     */
    public static String getManifestMetaData(Context context, String name) throws PackageManager.NameNotFoundException {
		
    	// get totalMetaData from the manifest file
		if (META_DATA == null) {
			// The bundle is fetched once and cached, so later calls with a different context reuse
			// it.
			META_DATA = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		}
		// String.valueOf turns an absent name into the string "null" rather than a null reference,
		// and turns non-string values into their toString form; for example, an integer 42 becomes
		// "42".
		String value = String.valueOf(META_DATA.get(name));
		
		// remove the string prefix if needed
		if (value.startsWith(STRING_PREFIX)) {
			value = value.substring(STRING_PREFIX.length());
		}
		
		return value;
	}
}
