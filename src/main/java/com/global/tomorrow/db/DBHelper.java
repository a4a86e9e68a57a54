/*
 * Opens the app's greenDAO database through the generated DaoMaster.OpenHelper. On a schema
 * version upgrade, the parent's upgrade step runs first, then any entity tables that do not yet
 * exist are created, so tables for newly added entities appear.
 */
package com.global.tomorrow.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.global.tomorrow.model.entity.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * android数据库迁移管理 {@link DaoMaster.OpenHelper}
 *
 */
public class DBHelper extends DaoMaster.OpenHelper {

  public static final String DATABASE_NAME = "tomorrow.db";


  public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
    super(context, name, factory);
  }


  @Override
  public void onCreate(Database db) {
    super.onCreate(db);
  }


  @Override
  public void onUpgrade(Database db, int oldVersion, int newVersion) {
    // The parent step runs before table creation, and createAllTables is passed true so that
    // existing tables are skipped rather than recreated.
    super.onUpgrade(db, oldVersion, newVersion);
    //创建尚不存在的表
    DaoMaster.createAllTables(db, true);
  }
}
