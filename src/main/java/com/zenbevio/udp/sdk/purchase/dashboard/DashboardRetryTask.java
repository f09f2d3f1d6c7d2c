/*
 * Sends one dashboard event, retrying after any exception on the schedule in
 * SdkUtils.RETRY_DELAYS_SECONDS, and stops at the first send that returns normally.
 */
package com.zenbevio.udp.sdk.purchase.dashboard;

import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.purchase.SdkUtils;

class DashboardRetryTask implements Runnable {

	private DashboardEventInfo eventInfo;
	
	public DashboardRetryTask(DashboardEventInfo eventInfo) {
		this.eventInfo = eventInfo;
	}
	
	@Override
	public void run() {
		for (int i = 0; i < SdkUtils.RETRY_DELAYS_SECONDS.length; ++i) {
			try {
				// The sleep comes before each attempt, so the first delay of 0 sends at once. An
				// interrupt during the sleep is caught like a failure and moves on to the next
				// attempt.
				Thread.sleep(SdkUtils.RETRY_DELAYS_SECONDS[i] * 1000);
				DashboardClient.getInstance().sendEvent(this.eventInfo);
				Logger.logInfo("[CDP]Succeeded.");
				return;
				
			} catch(Exception ex) {
				Logger.logInfo("[CDP]Exception: " + ex.getMessage());
			}
		}
		Logger.logInfo("[CDP]Failed.");
	}

}
