/*
 * An IntentService that caches entities in SQLite, handling each queued intent on its worker
 * thread. The save_tag extra, a ResultType ordinal, picks the path. Tag 0 stores one Parcelable
 * entity from save_data with insertOrUpdate; tag 1 stores a Parcelable list with insertList.
 * DataBaseManagerFactory chooses the DataBaseManager from the entity, and the outcome is only
 * logged.
 */
package com.renvanex.androidtoken.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.renvanex.androidtoken.database.base.DataBaseManager;
import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.enums.ResultType;

import java.util.ArrayList;

import unnamed.AppLogger;
import unnamed.DataBaseManagerFactory;

/**
 * 用于缓存数据到SQLite
 *
 */
public class DataBaseSaveIntentServiceHandler extends IntentService {

    private static Context appContext;

    public DataBaseSaveIntentServiceHandler() {
        super("DataBaseIntentServiceHandler");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        appContext = getApplicationContext();
        // A missing or unknown tag leaves result false and saves nothing.
        int tag = intent.getIntExtra("save_tag", -1);

        boolean result = false;
        if (tag == ResultType.ENTITYBASE.ordinal()) {
            EntityBase entityObject = intent.getParcelableExtra("save_data");
            DataBaseManager dataBaseManager = DataBaseManagerFactory
                    .createDataBaseManager(appContext, entityObject);

            result = dataBaseManager.insertOrUpdate(entityObject);

        } else if (tag == ResultType.ENTITYLISTBASE.ordinal()) {

            ArrayList<EntityBase> entityObject = intent
                    .getParcelableArrayListExtra("save_data");
            // The manager comes from the first element, so the list must hold at least one item.
            DataBaseManager dataBaseManager = DataBaseManagerFactory
                    .createDataBaseManager(appContext, entityObject.get(0));
            result = dataBaseManager.insertList(entityObject);

        }
        AppLogger.debug(getClass(), "Is Cached SQLite Database ? = " + result);

    }

}
