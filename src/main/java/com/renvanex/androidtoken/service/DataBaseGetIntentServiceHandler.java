/*
 * A bound service that reads cached entities from SQLite on a background thread and reports them
 * through a DataCallback. bindForQuery puts an entity instance and a ResultType tag into the bind
 * intent; DataBaseManagerFactory later uses that entity to choose a DataBaseManager. onCreate
 * starts a HandlerThread whose looper backs an IntentHandler, and enqueueIntent posts intents to
 * it. handleIntent runs queryFirst or queryAll according to the tag. setResultCallback must be
 * called before handleIntent runs.
 */
package com.renvanex.androidtoken.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import com.renvanex.androidtoken.database.base.DataBaseManager;
import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.enums.ResultType;

import java.util.List;

import unnamed.AppLogger;
import unnamed.DataBaseManagerFactory;
import unnamed.DataCallback;
import unnamed.IntentHandler;
import unnamed.ServiceBinder;

/**
 * 用于获取SQLite数据
 *
 */
public class DataBaseGetIntentServiceHandler extends Service {

    /**
     * volatile so that the values onCreate writes are visible to any thread that later reads them.
     */
    private volatile Looper looper;
    private volatile IntentHandler handler;

    private Intent intent;
    private DataCallback resultCallback;

    private static Context appContext;

    public static void bindForQuery(Context context, ServiceConnection conn,
                                    Class clazz, int tag) {

        // Kept static for handleIntent, so a bind through this method must come before any query.
        appContext = context;

        Intent intent = new Intent(context, DataBaseGetIntentServiceHandler.class);

        // clazz needs an accessible no-argument constructor. If newInstance fails, the stack trace
        // is printed and the intent goes out without get_data_type.
        try {
            intent.putExtra("get_data_type", (Parcelable) clazz.newInstance());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        intent.putExtra("get_tag", tag);

        context.bindService(intent, conn, BIND_AUTO_CREATE);

    }


    public Intent getIntent() {
        return intent;
    }

    public void setResultCallback(DataCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void enqueueIntent(Intent intent) {
        Message msg = handler.obtainMessage();
        msg.obj = intent;
        handler.sendMessage(msg);
    }

    public void handleIntent(Intent intent) {


        EntityBase entityObject = intent.getParcelableExtra("get_data_type");

        DataBaseManager dataBaseManager = DataBaseManagerFactory.createDataBaseManager(appContext,
                entityObject);

        // A missing tag reads as -1, which matches no ResultType ordinal, so only a debug line is
        // logged and the callback gets nothing.
        int tag = intent.getIntExtra("get_tag", -1);

        if (dataBaseManager != null) {

            // Tag 0 (ENTITYBASE) reads the first row and tag 1 (ENTITYLISTBASE) reads all rows; a
            // null result in either case calls onFailed.
            if (tag == ResultType.ENTITYBASE.ordinal()) {
                EntityBase result = (EntityBase) dataBaseManager.queryFirst();
                if (result != null)
                    resultCallback.onEntityLoaded(result);
                else
                    resultCallback.onFailed();

            } else if (tag == ResultType.ENTITYLISTBASE.ordinal()) {
                List result = dataBaseManager.queryAll();
                if (result != null)
                    resultCallback.onListLoaded(result);
                else
                    resultCallback.onFailed();

            } else {
                AppLogger.debug(getClass(), "No Result!!");
            }

        } else {
            resultCallback.onFailed();
        }

    }


    public void setIntent(Intent intent) {
        this.intent = intent;
    }


    @Override
    public IBinder onBind(Intent intent) {
        setIntent(intent);
        return new ServiceBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        HandlerThread handlerThread = new HandlerThread("IntentService["
                + getClass().getSimpleName() + "]");

        handlerThread.start();

        looper = handlerThread.getLooper();
        // Messages sent through this handler are processed on the background thread, not the main
        // thread.
        handler = new IntentHandler(this, looper);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the looper ends the HandlerThread.
        looper.quit();
    }

}
