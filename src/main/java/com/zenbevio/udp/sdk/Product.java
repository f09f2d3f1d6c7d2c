/*
 * Describes a store product, which can be built with chained setters, read from JSON, or written
 * back to JSON. The no-argument constructor defaults the item type to inapp through setItemType,
 * which passes every value through ItemType.validate. The JSON constructor instead copies itemType
 * directly as read. Both toJson and the JSON constructor use the same key names.
 */
package com.zenbevio.udp.sdk;

import com.zenbevio.udp.sdk.common.ItemType;
import com.zenbevio.udp.sdk.common.rest.RestRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class Product extends RestRequest {
    /**
     * A Boolean object, so it stays null until setConsumable or the JSON constructor sets it.
     */
    private Boolean consumable;
    private String currency;
    private String description;
    private String itemType;
    private String price;
    /**
     * Set only by setPriceAmountMicros or the JSON constructor; when the key is absent from the
     * parsed JSON, optLong leaves it at 0.
     */
    private long priceAmountMicros;
    private String productId;
    private String title;

    public Product() {
        setItemType(ItemType.inapp.name());
    }

    public Product setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public Product setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * ItemType.validate throws IllegalArgumentException for a rejected type; otherwise whatever
     * validate returns is what gets stored.
     */
    public Product setItemType(String itemType) throws IllegalArgumentException {
        this.itemType = ItemType.validate(itemType);
        return this;
    }

    public Product setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getCurrency() {
        return this.currency;
    }

    public Product setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getDescription() {
        return this.description;
    }

    public Product setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getItemType() {
        return this.itemType;
    }

    /**
     * toJson writes no priceAmountMicros, so a Product rebuilt from its output has
     * priceAmountMicros 0.
     */
    public String toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("itemType", this.itemType);
        obj.put("productId", this.productId);
        // A field that is still null is left out of the output, because org.json's put removes a
        // key when given null.
        obj.put("consumable", this.consumable);
        obj.put("price", this.price);
        obj.put("currency", this.currency);
        obj.put("title", this.title);
        obj.put("description", this.description);
        return obj.toString();
    }

    public String getPrice() {
        return this.price;
    }

    public long getPriceAmountMicros() {
        return this.priceAmountMicros;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getTitle() {
        return this.title;
    }

    public Boolean getConsumable() {
        return this.consumable;
    }

    public Product setConsumable(Boolean isConsumable) {
        this.consumable = isConsumable;
        return this;
    }

    public Product setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
        return this;
    }

    /**
     * Missing keys never throw here: optString yields an empty string and optBoolean false, so a
     * partial object still parses, and consumable always ends up non-null. Only malformed JSON
     * throws JSONException.
     */
    public Product(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        this.itemType = obj.optString("itemType");
        this.productId = obj.optString("productId");
        this.consumable = Boolean.valueOf(obj.optBoolean("consumable"));
        this.price = obj.optString("price");
        this.priceAmountMicros = obj.optLong("priceAmountMicros");
        this.currency = obj.optString("currency");
        this.title = obj.optString("title");
        this.description = obj.optString("description");
    }
}
