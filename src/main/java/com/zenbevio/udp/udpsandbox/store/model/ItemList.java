/*
 * Holds the parsed reply of StoreApi.fetchIapItems: an array of StoreItem entries and a count. The
 * count is stored separately and is not derived from the array's length.
 */
package com.zenbevio.udp.udpsandbox.store.model;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * Represents an Item List object (returned by Store API)
 * 
 */
public class ItemList extends RestRequest {
    private StoreItem[] items;
    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    public StoreItem[] getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public void setItems(StoreItem[] items) {
        this.items = items;
    }
}
