/*
 * Submits one create-order request through RestService, retrying after each delay in
 * SdkUtils.RETRY_DELAYS_SECONDS until a call returns without throwing.
 */
package com.zenbevio.udp.sdk.purchase.task;

import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.purchase.SdkUtils;
import com.zenbevio.udp.sdk.rest.CreateOrderRequest;
import com.zenbevio.udp.sdk.rest.RestService;

public class CreateOrderRunnable implements Runnable {
	
	CreateOrderRequest request;
	
	public CreateOrderRunnable(CreateOrderRequest request) {
		this.request = request;
	}
	
	public void run() {
		for (int i = 0; i < SdkUtils.RETRY_DELAYS_SECONDS.length; ++i) {
			try {
				// The delay comes before each try. If all six tries fail, the order is abandoned
				// after 553 seconds of sleeping plus the time spent in the calls, and only a log
				// line records it.
				Thread.sleep(SdkUtils.RETRY_DELAYS_SECONDS[i] * 1000);
				RestService.getInstance().createOrder(request);
				Logger.logDebug("[CreateOrderRunnable]Octopus Create Order Succeed.");
				return;
				
			} catch (Exception ex) {
				Logger.logInfo("[CreateOrderRunnable]Exception: " + ex.getMessage());
			}
		}
		Logger.logInfo("[CreateOrderRunnable]Octopus Create Order Failed.");
	}
}
