/*
 * Maps the store REST models (a charge response, a purchase history and an item list) onto the
 * sandbox Purchase and Product types, and pulls a readable message out of JSON error text. A
 * charge gives one purchase from its first item; history and item lists are walked by their
 * reported count. Product price and currency are not read from dedicated fields but scraped with
 * regexes out of the item's image url text.
 */
package com.zenbevio.udp.udpsandbox;

import com.zenbevio.udp.udpsandbox.store.model.ExpressChargeResponse;
import com.zenbevio.udp.udpsandbox.store.model.ItemList;
import com.zenbevio.udp.udpsandbox.store.model.PurchaseHistory;
import com.zenbevio.udp.udpsandbox.store.model.StoreItem;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelConverter {
    public static final String VENDOR_NAME = "Unity";
    static final String USER_ID_KEY = "user_id";
    static final String CLIENT_ID_KEY = "client_id";
    static final String CLIENT_SECRET_KEY = "client_secret";
    static final String EXTERNAL_ID_KEY = "external_id";
    static final String EXTERNAL_TOKEN_KEY = "external_token";
    static final String ACCESS_TOKEN_KEY = "access_token";
    static final String REFRESH_TOKEN_KEY = "refresh_token";
    public static final String SCOPE_SINGLE_EMAIL_PLAYER = "SINGLE_EMAIL_PLAYER";
    public static final String SCOPE_CLIENT_CREDENTIALS_PLAYER = "CLIENT_CREDENTIALS_PLAYER";
    public static final String SCOPE_PLAYER_OFFLINE = "player offline";
    public static final String TOKEN_TYPE = "token";

    /**
     * Reads only the first item; an empty items array throws. Total must parse as a number or
     * parseDouble throws.
     */
    static Purchase toPurchase(ExpressChargeResponse response) {
        Purchase purchase = new Purchase();
        purchase.setDeveloperPayload(response.getItems()[0].getMetadata());
        purchase.setOrderId(response.getOrderId());
        purchase.setSku(response.getItems()[0].getItemId());
        purchase.setAmount(Double.parseDouble(response.getTotal()));
        purchase.setReceipt(response.getChargeId());
        // Status and charge id joined with no separator.
        purchase.setAccountId(response.getStatus() + response.getChargeId());
        // Order id is reused as transaction id, which toOrder later turns into the common game
        // order id.
        purchase.setTransactionId(response.getOrderId());
        // These three are set to empty strings rather than left null.
        purchase.setPurchaseToken("");
        purchase.setPaymentMethod("");
        purchase.setOwnerId("");
        return purchase;
    }

    static List<Purchase> toPurchaseList(PurchaseHistory purchaseHistory) {
        List<Purchase> purchases = new LinkedList<Purchase>();
        // Indexes entries up to getCount, so a count larger than the entries array throws.
        for (int i = 0; i < purchaseHistory.getCount(); i++) {
            PurchaseHistory.HistoryEntry entry = purchaseHistory.getEntries()[i];
            Purchase purchase = new Purchase();
            purchase.setSku(entry.getProductId());
            // The payload slot holds the entry's status.
            purchase.setDeveloperPayload(entry.getStatus());
            purchase.setOrderId(entry.getTransactionId());
            purchase.setAmount(entry.getAmount());
            purchase.setReceipt(entry.getReceiptId());
            // setAccountId takes a String, so this is the amount's text followed by the price
            // text, e.g. 2.0 and "0.99" give "2.00.99".
            purchase.setAccountId(entry.getAmount() + entry.getPrice());
            purchase.setOwnerId("");
            purchase.setPaymentMethod("");
            // Transaction id is left unset here, unlike toPurchase.
            purchase.setPurchaseToken("");
            purchases.add(purchase);
        }
        return purchases;
    }

    static List<Product> toProductList(ItemList itemList) {
        List<Product> products = new LinkedList<Product>();
        for (int i = 0; i < itemList.getCount(); i++) {
            StoreItem item = itemList.getItems()[i];
            Product product = toProduct(item);
            products.add(product);
        }
        return products;
    }

    static Product toProduct(StoreItem item) {
        Product product = new Product();
        product.setProductId(item.getItemId());
        product.setProductType(item.getCategory());
        product.setImageUrl(item.getImageUrl());
        product.setTitle(item.getDisplayName());
        product.setDescription(item.getDetail().getDescription());

        // Price and currency are read as JSON text from the item's image url field
        String info = item.getImageUrl();
        // Matches only a quoted numeric string, e.g. {"price": "0.29"} yields "0.29"; an unquoted
        // number is not found and micros stay 0.
        Pattern p = Pattern.compile("(?:\"price\" ?: ?\")([0-9.]+)(?:\")");
        Matcher m = p.matcher(info);
        if (m.find()) {
            // Rounded, since e.g. 0.29 * 1e6 comes out just under 290000.
            product.setPriceMicros(Math.round(Double.parseDouble(m.group(1)) * 1e6));
        }
        // \w+ takes letters, digits and underscore, e.g. "currency":"USD" yields USD.
        p = Pattern.compile("(?:\"currency\" ?: ?\")(\\w+)(?:\")");
        m = p.matcher(info);
        if (m.find()) {
            product.setCurrency(m.group(1));
        }
        if (product.getCurrency() != null) {
            // Written only when a currency was found, with no space: 290000 micros and USD give
            // "0.29USD"; a currency without a price gives "0.0USD".
            product.setPriceString(product.getPriceMicros() / 1e6 + product.getCurrency());
        }

        product.setAvailable(item.getAvailable());
        return product;
    }

    /**
     * Returns the "message" field when the exception message is a JSON object that has one;
     * otherwise returns the raw message, which may be null.
     */
    public static String extractErrorMessage(Exception e) {
        String errorMsg = e.getMessage();
        if (errorMsg == null) {
            return null;
        }
        try {
            JSONObject jsonError = new JSONObject(errorMsg);
            return jsonError.getString("message");
        } catch(JSONException je) {
            // Covers both non-JSON text and JSON without a "message" key, since getString throws
            // for a missing key.
            return e.getMessage();
        }
    }

}
