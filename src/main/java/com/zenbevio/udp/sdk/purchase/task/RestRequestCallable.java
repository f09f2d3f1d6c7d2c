/*
 * Runs one pending request through RestService exactly once, with no retry, and turns the outcome
 * into a Boolean for whoever collects the result.
 */
package com.zenbevio.udp.sdk.purchase.task;

import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.rest.PendingRequest;
import com.zenbevio.udp.sdk.rest.RestService;

import java.util.concurrent.Callable;

public class RestRequestCallable implements Callable<Boolean> {

	private PendingRequest request;
	
	public RestRequestCallable(PendingRequest request) {
		this.request = request;
	}
	
	@Override
	public Boolean call() {
		try {
			RestService.getInstance().processPendingRequest(request);
		} catch (Exception e) {
			Logger.logError(e.getMessage());
			return false;
		}
		return true;
	}
	
	
}
