/*
 * Logs an event's name and value at debug level, then sends it on a new background thread so the
 * caller never waits for the network or the retries.
 */
package com.zenbevio.udp.sdk.purchase.dashboard;

import com.zenbevio.udp.sdk.common.Logger;

public class DashboardReporter {
	public static void reportCdpEvent(DashboardEventInfo dashboardEventInfo){
		Logger.logDebug(dashboardEventInfo.getEventName());
		Logger.logDebug(dashboardEventInfo.getEventValue());
		
		new Thread(new DashboardRetryTask(dashboardEventInfo)).start();
	}
}
