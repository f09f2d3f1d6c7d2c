/*
 * Request body for a dashboard event. DashboardClient copies the event's name and value into these
 * two fields before sending them as JSON.
 */
package com.zenbevio.udp.sdk.purchase.dashboard;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

public class DashboardEventRequest extends RestRequest {
	
	private String eventName;
	private String eventValue;

	public void setEventValue(String eventValue) {
		this.eventValue = eventValue;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getEventValue() {
		return eventValue;
	}

	public String getEventName() {
		return eventName;
	}
	
}
