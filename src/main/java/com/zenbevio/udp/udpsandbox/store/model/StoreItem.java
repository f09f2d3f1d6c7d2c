/*
 * Describes one entry of the store catalog, as returned inside ItemList by StoreApi.fetchIapItems.
 * Besides identifiers and display text, it holds an availability flag and a nested ItemDetail with
 * a label and a description. A new instance is marked available, and every other field starts null
 * until a setter fills it.
 */
package com.zenbevio.udp.udpsandbox.store.model;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * Represents a Store Item object (returned by Store API)
 * 
 */
public class StoreItem extends RestRequest {
    private String itemId;
    private String slug;
    /**
     * A boxed Boolean, so unlike a primitive it can be set to null through setAvailable. Callers
     * reading it into a boolean must handle that case.
     */
    private Boolean available;
    private String description;
    private String displayName;
    private String category;
    /**
     * Starts null. An ItemDetail is attached only through setDetail.
     */
    private ItemDetail detail;
    private String imageUrl;

    /**
     * Nested detail object holding a label and a description.
     */
    public static class ItemDetail extends RestRequest {
        private String label;
        private String description;

        public String getDescription() {
            return description;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Only available gets an explicit starting value here. The detail and all string fields keep
     * Java's null default.
     */
    public StoreItem() {
        super();

        // Default available to true
        available = true;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ItemDetail getDetail() {
        return detail;
    }

    public String getItemId() {
        return itemId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public String getSlug() {
        return slug;
    }

    public void setDetail(ItemDetail detail) {
        this.detail = detail;
    }
}
