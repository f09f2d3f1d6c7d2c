/*
 * Reports one login attempt through RestService, retrying on the schedule in
 * SdkUtils.RETRY_DELAYS_SECONDS.
 */
package com.zenbevio.udp.sdk.purchase.task;

import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.purchase.SdkUtils;
import com.zenbevio.udp.sdk.rest.LoginAttemptRequest;
import com.zenbevio.udp.sdk.rest.RestService;

public class PostLoginRunnable implements Runnable {

	LoginAttemptRequest loginRequest;
	
	public PostLoginRunnable(LoginAttemptRequest request) {
		this.loginRequest = request;
	}
	
	@Override
	public void run() {
		for (int i = 0; i < SdkUtils.RETRY_DELAYS_SECONDS.length; ++i) {
			try {
				Thread.sleep(SdkUtils.RETRY_DELAYS_SECONDS[i] * 1000);
				// Unlike the other tasks, success needs a non-null response as well as no
				// exception. A null result falls through, and the next delay is slept before the
				// retry.
				if (RestService.getInstance().postLoginAttempt(loginRequest) != null) {
					Logger.logInfo("[PostLoginRunnable]Octopus LoginAttempt Succeed.");
					return;
				}
			} catch (Exception ex) {
				Logger.logInfo("[PostLoginRunnable]Exception: " + ex.getMessage());
			}
		}
		Logger.logInfo("[PostLoginRunnable]Octopus LoginAttempt Failed.");
	}
	
}
