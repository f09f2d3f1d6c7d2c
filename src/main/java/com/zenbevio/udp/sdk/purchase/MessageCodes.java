/*
 * Integer codes carried in Message.what; UdpMessageHandler.handleMessage acts on the login,
 * purchase, consume and inventory codes and ignores the rest.
 */
package com.zenbevio.udp.sdk.purchase;

public class MessageCodes {
    public static final int LOGIN_RESULT = 1000;
    public static final int PURCHASE_RESULT = 3000;
    public static final int CONSUME_RESULT = 6000;
    public static final int INVENTORY_RESULT = 7000;
    public static final int SETUP_RESULT = 9000;
    public static final int SETUP_FAILED_RESULT = 9001;
    public static final int SETUP_CANCELLED_RESULT = 9002;
}
