/*
 * Sends one post-init request through RestService on the retry schedule in
 * SdkUtils.RETRY_DELAYS_SECONDS, stopping at the first call that does not throw.
 */
package com.zenbevio.udp.sdk.purchase.task;

import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.purchase.SdkUtils;
import com.zenbevio.udp.sdk.rest.PostInitRequest;
import com.zenbevio.udp.sdk.rest.RestService;

public class PostInitRunnable implements Runnable {
	
	private PostInitRequest request;
	
	public PostInitRunnable(PostInitRequest request) {
		this.request = request;
	}

	@Override
	public void run() {
		for (int i = 0; i < SdkUtils.RETRY_DELAYS_SECONDS.length; ++i) {
			try {
				// Nothing is reported back to the caller; success or final failure appears only in
				// the log.
				Thread.sleep(SdkUtils.RETRY_DELAYS_SECONDS[i] * 1000);
				RestService.getInstance().postInit(this.request);
				Logger.logInfo("[PostInitRunnable]PostInit Succeed.");
				return;
				
			} catch (Exception ex) {
				Logger.logInfo("[PostInitRunnable]Exception: " + ex.getMessage());
			}
		}
		Logger.logInfo("[PostInitRunnable]PostLoginInit Failed.");
	}

}
