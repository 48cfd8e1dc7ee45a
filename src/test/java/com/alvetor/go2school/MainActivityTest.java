/*
 * Tests MainActivity's static bridge the way the game calls it, on a Robolectric-built activity,
 * and check the result through Robolectric's captured log and the latest shown dialog. Each test
 * gets a fresh activity from setUp, and tearDown clears EgamePay's static testAnswer so one test's
 * answer never carries into the next.
 */
package com.alvetor.go2school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Calls MainActivity's static bridge as the Unity game does, on a Robolectric activity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// The static field outlives a test; null brings back the default answer, where pay reports
		// payFailed with NOT_PAID.
		EgamePay.testAnswer = null;
	}

	/**
	 * Collects the messages logged under one tag, in logging order, so a test can compare a whole
	 * sequence at once.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void initStartsThePaySdkAndTheCheckToolOnTheActivity() {
		MainActivity.Init(activity);

		assertEquals(List.of("init: started on " + activity), logs("EgamePay"));
		assertEquals(List.of("init: started on " + activity), logs("CheckTool"));
	}

	@Test
	public void payAnswersTheComponentWithTheSdksOutcome() {
		MainActivity.Pay(activity, "coin10", "Shop");
		String asked = logs("EgamePay").get(0);
		// Passing the logged line as the message shows it in full if either part is missing.
		assertTrue(asked, asked.contains("priority=sms") && asked.contains("toolsAlias=coin10"));
		assertEquals(List.of("Shop.OnCallback(FAILED)"), logs("UnityPlayer"));

		EgamePay.testAnswer = "success";
		MainActivity.Pay(activity, "coin10", "Shop");
		EgamePay.testAnswer = "cancel";
		MainActivity.Pay(activity, "coin10", "Shop");
		// The log keeps every call within a test, so the first FAILED is still there ahead of the
		// two later answers.
		assertEquals(List.of("Shop.OnCallback(FAILED)", "Shop.OnCallback(SUCCESS)",
				"Shop.OnCallback(CANCELLED)"), logs("UnityPlayer"));
	}

	@Test
	public void moreGameShowsTheMoreGamesPageOnTheActivity() {
		MainActivity.MoreGame(activity);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog's context wraps the activity, so unwrapping it shows which activity the page
		// was built on.
		assertEquals(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
		assertEquals("More games", shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void exitGameSendsExitOnlyWhenConfirmed() {
		MainActivity.ExitGame(activity, "Menu");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs any work the click posted before the log is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(), logs("UnityPlayer"));

		MainActivity.ExitGame(activity, "Menu");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("Menu.OnCallback(EXIT)"), logs("UnityPlayer"));
	}
}
