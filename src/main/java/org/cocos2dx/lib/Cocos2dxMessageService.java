/*
 * Runs a background thread that, once a minute, asks getservermessage for text and, when the text
 * is non-empty, posts a notification with sound that opens the launcher activity shcygame.
 * onStartCommand builds the notification, the manager and the pending intent that the inner thread
 * reads, so they must exist before the thread starts. onDestroy and every restart stop the
 * previous thread by clearing its isrunning flag and interrupting it. setContext only stores a
 * static Context and logs when it is null, and onBind returns null, so clients cannot bind to the
 * service.
 */
package org.cocos2dx.lib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.cocos2dx.shcy.qxsg.uc.R;
import org.cocos2dx.shcy.qxsg.uc.shcygame;

public class Cocos2dxMessageService extends Service {
	private static final String TAG = Cocos2dxMessageService.class.getSimpleName();
	/**
	 * Shared with the inner thread, which reads the notification fields through the enclosing
	 * instance; a new thread replaces this one on each start, after the old one is stopped.
	 */
	private messagethread messagethread = null;
	private Intent messageintent = null;
	private PendingIntent messagependingintent = null;
	/**
	 * Incremented after each post, so every notification gets its own id and earlier ones stay in
	 * the tray: the first is 1000, the next 1001, and so on.
	 */
	private int messagenotificationid = 1000;
	private Notification messagenotification = null;
	private NotificationManager messagenotificationmanager = null;
    private static Context sContext = null;
    /**
     * Sets Context for service.
     *
     * @param pContext Context for service.
     */
    public static void setContext(Context pContext) {
    	Log.d(TAG, "setContext");
    	sContext = pContext;
    	if(sContext==null){
        	Log.d(TAG, "setContext err!!!!!");
    	}
    }
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startid) {
		Log.d(TAG, "onStartCommand11");
		// Each start rebuilds the notification, the pending intent and the thread. An earlier
		// thread is stopped first, so only one thread posts.
		messagenotification = new Notification();  
		messagenotification.icon = R.drawable.icon;  
		messagenotification.tickerText = "新消息";  
		messagenotification.defaults = Notification.DEFAULT_SOUND; 
		messagenotificationmanager = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		messageintent  = new Intent(Intent.ACTION_MAIN);
        messageintent.addCategory(Intent.CATEGORY_LAUNCHER);
        //指定Intent要启动的类
        messageintent.setClass(this, shcygame.class);
        messageintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// Uses request code 0 and flags 0, so a later start can get back the existing pending
		// intent that matches the same launcher intent.
		messagependingintent = PendingIntent.getActivity(getApplicationContext(),0,messageintent,0);
		
		stopmessagethread();
		messagethread = new messagethread();
		messagethread.isrunning = true;
		messagethread.start();
		return super.onStartCommand(intent, flags, startid);
	}
	
	@Override
	public void onDestroy() {
		// Only the message thread ends here; the process and the game go on.
		stopmessagethread();
		super.onDestroy();
	}
	private void stopmessagethread(){
		if(messagethread!=null){
			// Clearing the flag ends the loop at its next check; the interrupt wakes the thread
			// from its minute-long sleep through InterruptedException, so it reaches that check at
			// once instead of up to 60 seconds later.
			messagethread.isrunning = false;
			messagethread.interrupt();
		}
	}
	public String getservermessage(){
		return "yes!";
	}
	class messagethread extends Thread{
		public boolean isrunning = true;
		public void run(){
			// 每分钟检查一次消息并发出通知
			while(isrunning){
				try {
					// The sleep comes before the first check, so no notification can appear sooner
					// than 60 seconds after a start.
					Thread.sleep(60000);
					String servermessage = getservermessage();
					// getservermessage returns the fixed non-empty "yes!", so every pass that is
					// not interrupted posts a notification.
					if(servermessage!=null && "".equals(servermessage) == false)
					{
						messagenotification.setLatestEventInfo(getApplicationContext(),"新消息","奥巴马宣布,本拉登兄弟挂了!"+servermessage,messagependingintent);
						messagenotificationmanager.notify(messagenotificationid,messagenotification);
						messagenotificationid++;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
