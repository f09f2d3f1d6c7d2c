/*
 * Holds the parsed reply of StoreApi.fetchPurchaseHistory, which casts the response body to this
 * type after checking it for errors. The reply is an array of HistoryEntry records plus a separate
 * count. Nothing here ties the count to the array's length or filters the entries. The filters
 * that produced the reply, including whether consumed purchases were requested, live in
 * PurchaseHistoryQuery.
 */
package com.zenbevio.udp.udpsandbox.store.model;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * Represents a Purchase History object (returned by Store API)
 * 
 */
public class PurchaseHistory extends RestRequest {
    private HistoryEntry[] entries;
    private int count;

    /**
     * One purchase record. It is static, so instances can be created without an enclosing
     * PurchaseHistory. Each field has a getter and a setter, and none of them checks its value.
     */
    public static class HistoryEntry extends RestRequest {
        private String productId;
        private String transactionId;
        private String status;
        /**
         * The price is text while amount is a double, so they are separate fields and neither is
         * computed from the other.
         */
        private String price;
        /**
         * Kept as an unparsed String; convert it before comparing or sorting by date.
         */
        private String purchaseDate;
        /**
         * A primitive boolean, so it reads false whenever it was never set.
         */
        private boolean refunded;
        private double amount;
        private String receiptId;
        private String currency;

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setReceiptId(String receiptId) {
            this.receiptId = receiptId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public String getProductId() {
            return productId;
        }

        public boolean isRefunded() {
            return refunded;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getReceiptId() {
            return receiptId;
        }

        public void setRefunded(boolean refunded) {
            this.refunded = refunded;
        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    public HistoryEntry[] getEntries() {
        return entries;
    }

    public int getCount() {
        return count;
    }

    public void setEntries(HistoryEntry[] entries) {
        this.entries = entries;
    }
}
