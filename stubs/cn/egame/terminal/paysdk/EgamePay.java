// Stand-in for the pay SDK, a billing service that can't be had here. It takes no payment:
// every purchase answers unpaid, unless a test's own call sets testAnswer.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	/** The error code that an unpaid purchase answers with. */
	public static final int NOT_PAID = -1;

	/** Tests alone set this: "success" answers paySuccess, "cancel" answers payCancel. */
	public static String testAnswer = null;

	public static void init(Activity act) {
		Log.i("EgamePay", "init: started on " + act);
	}

	public static void pay(Activity act, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay on " + act + " with " + params);
		if ("success".equals(testAnswer)) {
			listener.paySuccess(params);
		} else if ("cancel".equals(testAnswer)) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, NOT_PAID);
		}
	}

	public static void moreGame(Activity act) {
		Log.i("EgamePay", "moreGame on " + act);
		new AlertDialog.Builder(act).setTitle("More games").setPositiveButton("OK", null).show();
	}

	public static void exit(Activity act, final EgameExitListener listener) {
		Log.i("EgamePay", "exit on " + act);
		new AlertDialog.Builder(act).setTitle("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.exit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.cancel();
					}
				})
				.show();
	}
}
