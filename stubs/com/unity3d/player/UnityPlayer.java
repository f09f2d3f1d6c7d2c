package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's UnityPlayer: only the static current activity that the store SDK
 * reads. The engine itself (rendering, scenes, scripts) is not here.
 */
public class UnityPlayer {
    public static Activity currentActivity;
}
