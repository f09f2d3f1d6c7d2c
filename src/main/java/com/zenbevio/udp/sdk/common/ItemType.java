/*
 * Names the two store item kinds and maps free-form text onto their exact names, so callers can
 * compare the result with plain equals.
 */
package com.zenbevio.udp.sdk.common;

/**
 * Kinds of store items: one-time in-app products and subscriptions.
 */
public enum ItemType {
    inapp,
    subs;

    /**
     * Returns the item type's own name for a case-insensitive match, e.g. "SUBS" gives "subs".
     */
    public static String validate(String itemType) throws IllegalArgumentException {
        for (ItemType type : values()) {
            if (type.name().equalsIgnoreCase(itemType)) {
                return type.name();
            }
        }
        // A null itemType matches no constant, because equalsIgnoreCase returns false for null, so
        // it also ends here.
        throw new IllegalArgumentException("ItemType must be either inapp or subs");
    }
}
