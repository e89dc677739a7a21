/*
 * Opens the app's greenDAO database and handles schema version changes.
 */
package com.melvirel.app.special.utils;

import android.content.Context;

import com.melvirel.app.special.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens a greenDAO database by name. Unlike DaoMaster.DevOpenHelper, an upgrade keeps the stored
 * rows: it only creates the tables the newer schema adds.
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The true flag makes every CREATE TABLE conditional, so existing tables and their rows
        // stay untouched and only absent tables are created.
        DaoMaster.createAllTables(db, true);
    }
}
