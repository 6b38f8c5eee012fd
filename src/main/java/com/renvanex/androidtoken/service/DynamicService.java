/*
 * A started service that keeps the logged-in user's TokenProvider account and a clock offset.
 * onStartCommand asks for network time, and the results arrive as TimedFlag events on the main
 * thread. Each TimedFlag sets the offset, reloads the logged-in user and, the first time, starts a
 * PasscodeRefreshTask every 500 ms. StringPair events also reload the user. getSyncedTime is local
 * time plus the offset, and computeTokenCounter scales it by minutes.
 */
package com.renvanex.androidtoken.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Process;

import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.domain.User;
import com.renvanex.aq.tokensdk.TokenProvider;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;

import unnamed.AppLogger;
import unnamed.NetworkUtil;
import unnamed.NtpClient;
import unnamed.PasscodeRefreshTask;
import unnamed.StringPair;
import unnamed.TimedFlag;
import unnamed.TimerStopReceiver;

public class DynamicService extends Service {
    /**
     * Static so it can be read without the instance; -1 means no account is set.
     */
    private static long accountId = -1L;

    public static long getAccountId() {
        return accountId;
    }

    private TokenProvider mTokenProvider;
    
    private UserAuthBusiness userAuthBusiness;
    
    private Timer timer = new Timer();
    
    private PasscodeRefreshTask syncTask;
    
    private String userRealName = null;

	private String userOrganization = null;

    private NtpClient ntpClient;
    
    private long timeOffset = 0;
    
    private boolean usingNetworkTime = false;
    
    /**
     * Takes synced time moved back by offset minutes, converts it to fractional minutes,
     * multiplies by baseCounter and cuts the result to int. Example: synced 180000 ms with offset
     * 1 gives 120000 ms, which is 2.0 minutes, so baseCounter 30 yields 60.
     */
    public int computeTokenCounter(int baseCounter, long offset) {
        long synctime = this.getSyncedTime();

        synctime -= offset * 60000L;
        double fix = synctime / 60000.0D;
        return (int)(fix * baseCounter);
    }

    /**
     * An async request with timeout 3000 is made only when the network is available, network time
     * is not already in use and an NtpClient exists. Every other case posts TimedFlag(-1, false)
     * at once, so the TimedFlag handler still runs.
     */
    public void requestNtpTime() {
        if(NetworkUtil.isNetworkAvailable(this)) {
            if(!this.usingNetworkTime) {
                if(this.ntpClient != null) {
                    this.ntpClient.requestTimeAsync("ntp1.example", 3000);
                } else {
                    EventBus.getDefault().post(new TimedFlag(-1L, false));
                }
            } else {
                EventBus.getDefault().post(new TimedFlag(-1L, false));
            }
        } else {
            EventBus.getDefault().post(new TimedFlag(-1L, false));
        }
    }


    public static void launch(Context context) {
        context.startService(new Intent(context, DynamicService.class));
    }

    /**
     * These static accessors expose the instance's private fields to other classes; setSyncTask
     * returns the task it stored.
     */
    public static TokenProvider getTokenProvider(DynamicService instance) {
        return instance.mTokenProvider;
    }

    public static PasscodeRefreshTask setSyncTask(DynamicService instance, PasscodeRefreshTask syncTask) {
        instance.syncTask = syncTask;
        return instance.syncTask;
    }

    public static String getRealName(DynamicService instance) {
        return instance.userRealName;
    }

    public static PasscodeRefreshTask getSyncTask(DynamicService instance) {
        return instance.syncTask;
    }

    public static String getOrganization(DynamicService instance) {
        return instance.userOrganization;
    }

    /**
     * Needs exactly one user flagged isLogin. In that case its real name and organization are
     * kept, and accountId comes from TokenProvider.createAccount with its user name and secret
     * key. No users or several users reset accountId to -1 and the real name to null. Nothing
     * happens if userAuthBusiness is null.
     */
    public void loadLoginUser() {
    	
   	 if (mTokenProvider!=null) {
   		  
      if (userAuthBusiness!=null) {
    	   List<User> mUsers= userAuthBusiness.queryForWhereOne("isLogin", true);
    	   
           if (mUsers!=null&&mUsers.size()>0) {
        	   
        	   if (mUsers.size()==1) {
        		   
        		   this.userRealName=mUsers.get(0).realName;

				   this.userOrganization=mUsers.get(0).organization;
        		   
        		   this.accountId = 
        				   mTokenProvider.createAccount(mUsers.get(0).userName, mUsers.get(0).secretKey);
        		   
			    } else{
			    	
			    	this.accountId=-1L;
		    		this.userRealName=null;
                    AppLogger.debug(getClass(), "mUsers.size() > 1 ,the result is error !");
		    	  }
            }else {
            	
            	 AppLogger.debug(getClass(), "No User Login !");

            	 this.accountId=-1L;
   	    		 this.userRealName=null;
   	    		
   			  }
		   }
   	 
        }else {
      	 
        	AppLogger.debug(getClass(), "mTokenProvider is null !!");
        	 
		}
   	
    }

    public long getLocalTime() {
        return System.currentTimeMillis();
    }

    public long getSyncedTime() {
        return this.getLocalTime() + this.timeOffset;
    } 

    public void onCreate() {
        super.onCreate();
        // This registration lets the onEventMainThread methods receive StringPair and TimedFlag
        // events.
        EventBus.getDefault().register(this);
        this.mTokenProvider = new TokenProvider();
        this.userAuthBusiness = new UserAuthBusiness(this);
        this.ntpClient = NtpClient.getInstance();
        // Listens for clock, time zone and date changes through timeChangeReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.TIME_SET");
        filter.addAction("android.intent.action.TIMEZONE_CHANGED");
        filter.addAction("android.intent.action.DATE_CHANGED");
        this.registerReceiver(this.timeChangeReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.requestNtpTime();
        // START_REDELIVER_INTENT asks the system to restart the service and redeliver the last
        // intent if it is killed.
        return START_REDELIVER_INTENT;
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the refresh task and the timer so no more refreshes run.
        if(this.syncTask != null) {
            this.syncTask.cancel();
            this.syncTask = null;
        }

        if(this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        // Ends this app's whole process, not only the service.
        Process.killProcess(Process.myPid());
        this.unregisterReceiver(this.timeChangeReceiver);
    }

    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers start the service with launch instead.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    BroadcastReceiver timeChangeReceiver = new TimerStopReceiver(this);
    
    public void onEventMainThread(StringPair event) {
    	
    	this.loadLoginUser();

    }

    /**
     * A time of -1 means no network time: the offset falls back to zero unless a time set before is
     * still in use (usingNetworkTime), and usingNetworkTime keeps its value.
     */
    public void onEventMainThread(TimedFlag event) {
        if(event.time != -1L) {
            this.usingNetworkTime = event.active;
            // Example: event time 1000500 with local time 1000000 sets the offset to 500 ms.
            this.timeOffset = event.time - this.getLocalTime();
        } else if (!this.usingNetworkTime) {
            this.timeOffset = 0L;
        }

        this.loadLoginUser();
        // The null check means the refresh task is scheduled only once, first running at once and
        // then every 500 ms. A TimerTask cannot be scheduled twice, so later events only reload
        // the user.
        if(this.syncTask == null) {
            this.syncTask = new PasscodeRefreshTask(this, null);
            this.timer.schedule(this.syncTask, 0L, 500L);
        }

    }
}
