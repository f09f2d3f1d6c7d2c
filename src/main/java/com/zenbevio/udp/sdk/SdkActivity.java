/*
 * Unity player activity that, after the base onCreate, forwards creation to SdkProxy so the
 * selected store provider receives its onCreate.
 */
package com.zenbevio.udp.sdk;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class SdkActivity extends UnityPlayerActivity {
    @Override // com.unity3d.player.UnityPlayerActivity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkProxy.onCreate();
    }
}
