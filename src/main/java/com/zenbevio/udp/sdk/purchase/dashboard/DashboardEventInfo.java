/*
 * Supplies the name and value of one dashboard event to the reporter and client.
 */
package com.zenbevio.udp.sdk.purchase.dashboard;

public interface DashboardEventInfo {
	
	public String getEventValue();
	
	public String getEventName();
}
