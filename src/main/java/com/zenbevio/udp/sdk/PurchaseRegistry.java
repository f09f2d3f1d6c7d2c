/*
 * Keeps products and purchases in two HashMaps keyed by product id, so adding a second entry with
 * the same id replaces the first. Lookups, presence checks, read-only map views and list copies
 * all read these maps. toJson serializes both maps into one object holding purchases and products
 * arrays, built from each entry's inherited toJsonObject.
 */
package com.zenbevio.udp.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseRegistry {
    Map<String, Product> products = new HashMap<>();
    Map<String, Purchase> purchases = new HashMap<>();

    public Product getProduct(String productId) {
        return this.products.get(productId);
    }

    public Purchase getPurchase(String productId) {
        return this.purchases.get(productId);
    }

    public boolean hasProduct(String productId) {
        return this.products.containsKey(productId);
    }

    public boolean hasPurchase(String productId) {
        return this.purchases.containsKey(productId);
    }

    /**
     * Array order follows HashMap iteration and is therefore unspecified. A JSONException is
     * printed, and the object built so far is returned, which may lack one or both arrays.
     */
    public JSONObject toJson() {
        JSONObject jObj = new JSONObject();
        JSONArray purchasesArray = new JSONArray();
        JSONArray productsArray = new JSONArray();
        try {
            for (Map.Entry<String, Product> p : this.products.entrySet()) {
                productsArray.put(p.getValue().toJsonObject());
            }
            for (Map.Entry<String, Purchase> p : this.purchases.entrySet()) {
                purchasesArray.put(p.getValue().toJsonObject());
            }
            jObj.put("purchases", purchasesArray);
            jObj.put("products", productsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * A live read-only view: purchases added later appear in it, but put or remove on it throws
     * UnsupportedOperationException.
     */
    public Map<String, Purchase> getPurchaseMap() {
        return Collections.unmodifiableMap(this.purchases);
    }

    /**
     * Keyed by getProductId, so a product with a null id goes under the null key, which HashMap
     * allows.
     */
    public void addProduct(Product product) {
        this.products.put(product.getProductId(), product);
    }

    /**
     * Builds a new list on each call, so changing it leaves the registry untouched.
     */
    public List<Product> getProductList() {
        List<Product> tmpProducts = new LinkedList<>();
        for (Map.Entry<String, Product> p : this.products.entrySet()) {
            tmpProducts.add(p.getValue());
        }
        return tmpProducts;
    }

    public void addPurchase(Purchase purchase) {
        this.purchases.put(purchase.getProductId(), purchase);
    }

    public Map<String, Product> getProductMap() {
        return Collections.unmodifiableMap(this.products);
    }

    public List<Purchase> getPurchaseList() {
        List<Purchase> tmpPurchases = new LinkedList<>();
        for (Map.Entry<String, Purchase> p : this.purchases.entrySet()) {
            tmpPurchases.add(p.getValue());
        }
        return tmpPurchases;
    }
}
