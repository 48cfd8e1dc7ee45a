/*
 * Static bridge that Unity scripts call to drive the Egame pay SDK. Init sets up EgamePay and
 * CheckTool with the given activity. Pay and ExitGame post their SDK calls to that activity's UI
 * thread and report each outcome to a named Unity object's OnCallback method as a status string.
 */
package com.alvetor.go2school;

import android.app.Activity;
import android.util.Log;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.play.dserv.CheckTool;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity {
	static Activity currentActivity = null;
	static String currentComponent;

	static HashMap<String, String> payInfo = new HashMap<String, String>();
	static String currentKey = "";


	public static void Init(Activity act) {
		Log.e("init", "init___________________start");
		EgamePay.init(act);
		Log.e("init", "EgamePay___________________ok");
		CheckTool.init(act);
		Log.e("init", "CheckTool___________________ok");
		Log.e("init", "init___________________end");
	}
	  
	public static void Pay(final Activity act,final String key,final String component)
	{
		Log.e("Pay","___________________key="+key);
		Log.e("Pay","___________________component="+component);
		
		// A fresh map is built on each call, so parallel purchases never share parameters; key is
		// passed as the tool alias that selects the item.
		final HashMap<String, String> payParams = new HashMap<String, String>();
		//指定计费通道
		payParams.put("priority", "sms");
		payParams.put("toolsAlias", key);
		
		Log.e("payInfo", "+++++++++++"+payInfo.get(key));
		// Pay returns at once; the purchase result arrives later through the listener below.
		act.runOnUiThread(new Runnable() {
		     @Override
		    public void run() {
		    	 Log.e("currentKey", "__________________index="+payInfo.get(key));
		    	 
		    	 EgamePay.pay(act, payParams, new EgamePayListener() {
		    			
		    			@Override
		    			public void paySuccess(Map params) {
		    				Log.e("EgamePay.pay", "_________________  success");
		    				// UnitySendMessage calls the OnCallback method on the Unity object
		    				// named by component, passing the status string.
		    				UnityPlayer.UnitySendMessage(component, "OnCallback", "SUCCESS");
		    			}
		    			@Override
		    			public void payFailed(Map params, int errorInt) {
		    				// The error code is only logged; Unity receives just FAILED.
		    				Log.e("EgamePay.pay", "_________________  params="+params+"---errorInt="+errorInt);
		    				UnityPlayer.UnitySendMessage(component, "OnCallback", "FAILED");
		    			}

		    			@Override
		    			public void payCancel(Map params) {
		    				UnityPlayer.UnitySendMessage(component, "OnCallback", "CANCELLED");
		    			}
		    		});
		    	 }   
		     });  
	}
	
	public static void MoreGame(Activity act)
	{
		EgamePay.moreGame(act);
	}
	
	public static void ExitGame(final Activity act,final String component)
	{
		act.runOnUiThread(new Runnable()
		{
	        @Override
	        public void run()
	        {
	             // Only a confirmed exit notifies Unity; cancel sends nothing, so Unity gets no
	             // callback when the player stays.
	             EgamePay.exit(act, new EgameExitListener() {

	                @Override
	                public void exit() {
	                	Log.e("Exit", "_________________  success");
	                	UnityPlayer.UnitySendMessage(component, "OnCallback", "EXIT");
	                }

	                @Override
	                public void cancel() {
	                }
	                
	            });
	        }
		});
	}
}
