/*
 * Opens the prepackaged SQLite asset database by its configured name and version; setForcedUpgrade
 * replaces an older installed copy with the asset copy.
 */
package com.valdelin.model.db_helper;

import android.content.Context;

import com.valdelin.controller.utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper extends SQLiteAssetHelper {

    public DBHelper(Context context) {
        super(context, Constant.DBName, null, null, Constant.DBVersion);
        setForcedUpgrade();
    }
}
