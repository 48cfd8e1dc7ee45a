// Stand-in for the pay SDK's check tool, which can't be had here: it only logs that it was started.
package cn.play.dserv;

import android.app.Activity;
import android.util.Log;

public class CheckTool {
	public static void init(Activity act) {
		Log.i("CheckTool", "init: started on " + act);
	}
}
