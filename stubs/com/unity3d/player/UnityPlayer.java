// Stand-in for Unity's player, which can't be had here: it does not run an engine, it only logs
// each message as the engine would deliver it to a GameObject's method.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String component, String method, String message) {
		Log.i("UnityPlayer", component + "." + method + "(" + message + ")");
	}
}
