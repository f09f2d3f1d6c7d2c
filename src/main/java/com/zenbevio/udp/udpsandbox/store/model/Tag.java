/*
 * Wraps one string value; unlike the other models it does not extend RestRequest.
 */
package com.zenbevio.udp.udpsandbox.store.model;

public class Tag {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
