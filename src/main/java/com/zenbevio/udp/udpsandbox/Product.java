/*
 * Plain holder for a store product as the sandbox SDK reports it; ModelConverter.toProduct fills
 * it, and UdpStoreBridge.toProductInfo copies it into the common Product. No setter checks its
 * input.
 */
package com.zenbevio.udp.udpsandbox;

public class Product {
    private String productId;
    private String title;
    private String description;
    private String imageUrl;
    /**
     * Set only when a currency was found, so it can be null even when priceMicros is set.
     */
    private String priceString;
    private String productType;
    private String currency;
    /**
     * Whole millionths of the currency unit, e.g. 0.29 is 290000; 0 when no price was parsed.
     */
    private long priceMicros;
    /**
     * A boxed Boolean, so it may be null as well as true or false.
     */
    private Boolean available;

    public void setProductId(String id) {
        productId = id;
    }
    public String getProductId() {
        return productId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return this.title;
    }

    public String getProductType() { return productType; }
    public void setProductType(String value) { productType = value; }

    public Boolean getAvailable() {
        return available;
    }
    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public long getPriceMicros() {
        return priceMicros;
    }
    public void setPriceMicros(long value) {
        priceMicros = value;
    }

    public String getDescription() {
        return description;
    }
    public void setDescription(String value) {
        description = value;
    }

    public String getCurrency() {
        return currency;
    }
    public void setCurrency(String value) {
        currency = value;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String value) {
        imageUrl = value;
    }

    public String getPriceString() {
        return priceString;
    }
    public void setPriceString(String value) {
        priceString = value;
    }
}
