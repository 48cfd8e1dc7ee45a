package com.alvetor.go2school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the Unity game's part, with Robolectric as the Android host. It calls the
 * bridge as the game does and prints the log, where the Unity stand-in's messages show. Run:
 * mvn -q test -Dtest=UnityHost -Dkeys=coin10,coin50 -Dcomponent=Shop
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
	@Test
	public void play() {
		ShadowLog.stream = System.out;
		String component = System.getProperty("component", "Shop");
		Activity game = Robolectric.buildActivity(MainActivity.class).setup().get();

		MainActivity.Init(game);
		for (String key : System.getProperty("keys", "coin10").split(",")) {
			MainActivity.Pay(game, key, component);
		}
		MainActivity.MoreGame(game);
		MainActivity.ExitGame(game, component);
		// The player confirms leaving.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
