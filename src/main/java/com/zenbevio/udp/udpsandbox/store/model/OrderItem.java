/*
 * Describes one line of an order. It is used as an element of ExpressChargeRequest.items when
 * charging and of ExpressChargeResponse.items when reading the result. The first group of fields
 * says what is bought and how much: item, product, quantity, tier, currency and metadata. The
 * second group holds names, an image link, a description, a category and a localized price as
 * text, and gift is a separate flag. Every field has a getter and a setter, and no method checks
 * or derives any value.
 */
package com.zenbevio.udp.udpsandbox.store.model;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * Represents an Order Item object (Store API)
 * 
 */
public class OrderItem extends RestRequest {
    private String itemId;
    private String productId;
    /**
     * Set to 1 in the constructor. setQuantity accepts any int, including zero or negative values,
     * without checking.
     */
    private int quantity;
    private String tier;
    private String currency;
    private String metadata;

    private String name;
    private String displayName;
    private String imageUrl;
    private String description;
    private String category;
    /**
     * A String rather than a number, so no price arithmetic happens in this class.
     */
    private String localizedPrice;

    /**
     * Starts false, the Java default, because the constructor does not set it.
     */
    private boolean gift;

    public OrderItem() {
        super();

        quantity = 1;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalizedPrice(String localizedPrice) {
        this.localizedPrice = localizedPrice;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public String getCurrency() {
        return currency;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocalizedPrice() {
        return localizedPrice;
    }

    public String getMetadata() {
        return metadata;
    }

    public boolean isGift() {
        return gift;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getItemId() {
        return itemId;
    }

    public String getCategory() {
        return category;
    }

    public String getTier() {
        return tier;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
