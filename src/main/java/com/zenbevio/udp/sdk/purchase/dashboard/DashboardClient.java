/*
 * Lazily created singleton REST client that posts dashboard events to the distribution URL
 * configured in UdpBuildConfig.
 */
package com.zenbevio.udp.sdk.purchase.dashboard;

import com.zenbevio.udp.sdk.UdpBuildConfig;
import com.zenbevio.udp.sdk.common.rest.HttpMethod;
import com.zenbevio.udp.sdk.common.rest.RestClient;

public class DashboardClient extends RestClient{

	private static String BASE_URL = UdpBuildConfig.DISTRIBUTE_URL;
	
	private static DashboardClient instance;
	
	private DashboardClient() {
		this.baseUrl = BASE_URL;
	}
	
	public static DashboardClient getInstance() {
		if(instance == null) {
			instance = new DashboardClient();
		}
		return instance;
	}
	
	public void sendEvent(DashboardEventInfo dashboardEventInfo) {
		DashboardEventRequest request = new DashboardEventRequest();
		request.setEventName(dashboardEventInfo.getEventName());
		request.setEventValue(dashboardEventInfo.getEventValue());
		// Copies the event's name and value into a request and POSTs it as JSON to
		// udp/api/cdp/event, relative to the base URL. Any exception thrown by execute reaches the
		// caller, where DashboardRetryTask counts it as a failed attempt.
		this.execute(this.buildRequest(HttpMethod.POST, "udp/api/cdp/event", request, null, null, DashboardEventRequest.class, "application/json; charset=UTF-8"));
	}
}
