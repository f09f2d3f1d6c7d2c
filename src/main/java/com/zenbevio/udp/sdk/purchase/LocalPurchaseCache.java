/*
 * Keeps purchases as JSON strings in a private SharedPreferences file and reads them back through
 * JsonMapper, either one by key or all entries at once. A purchase is saved under its game order
 * id or under a key the caller chooses, and must be removed with the matching remove method. The
 * single instance opens the preferences when it is first created, so getInstance needs
 * UnityPlayer.currentActivity to be set by then.
 */
package com.zenbevio.udp.sdk.purchase;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenbevio.udp.sdk.Purchase;
import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.common.rest.JsonMapper;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalPurchaseCache {
    private static LocalPurchaseCache instance;

    private final String prefName = "com.unity3d.udp.sdk.udpSharedPref";
    private final SharedPreferences prefs =
            UnityPlayer.currentActivity.getApplicationContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);

    private LocalPurchaseCache() {
    }

    public static LocalPurchaseCache getInstance() {
        if (instance == null)
            instance = new LocalPurchaseCache();

        return instance;
    }

    /**
     * Writes are queued with apply, so this returns true before the value reaches disk; the stored
     * toString text must be a JSON object for the load methods to read it back.
     */
    public boolean savePurchase(Purchase purchase) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(purchase.getGameOrderId(), purchase.toString());
        editor.apply();

        return true;
    }

    public boolean savePurchaseByKey(String key,Purchase purchase) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, purchase.toString());
        editor.apply();

        return true;
    }

    public boolean removePurchase(Purchase purchase) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(purchase.getGameOrderId());
        editor.apply();

        return true;
    }

    public Purchase loadPurchase(String key) {
        // The string "null" is the default for a missing key, so an absent key and a stored
        // literal "null" both yield null.
        String purchaseJson = prefs.getString(key, "null");

        if (purchaseJson.equals("null")) {
            return null;
        } else {
            try {
                return (Purchase) JsonMapper.fromJson(Purchase.class, new JSONObject(purchaseJson));
            } catch (JSONException e) {
                Logger.logDebug("LocalPurchaseCache Json Error");
                return null;
            }
        }
    }

    public boolean removePurchaseByKey(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();

        return true;
    }

    public List<Purchase> loadAllPurchases() {
        List<Purchase> purchases = new ArrayList<Purchase>();

        // Every entry in the file is parsed; entries that are not valid JSON are logged and
        // skipped, and the list follows the map's iteration order rather than the order of saving.
        Map<String, ?> entries = prefs.getAll();
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            try {
                String values = (String) entry.getValue();
                purchases.add((Purchase) JsonMapper.fromJson(Purchase.class, new JSONObject(values)));
            } catch (JSONException e) {
                Logger.logDebug(e.getMessage());
            }
        }

        return purchases;
    }
}
