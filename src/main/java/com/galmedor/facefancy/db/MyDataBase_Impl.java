/*
 * Supplies MyDataBase's open helper, invalidation tracker, table clearing and DAO.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates or drops the FaceFancyUser table
 * and forwards create, open and destructive-migration events to registered callbacks.
 * clearAllTables empties that table in a transaction. userDao builds one UserDaoImpl per database
 * instance on first use.
 */
package com.galmedor.facefancy.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.db.user.UserDao;
import app.db.user.UserDaoImpl;

/**
 * The implementation Room's builder looks up for MyDataBase (its annotation processor is not part of
 * this build): the FaceFancyUser table of FaceUser, and UserDaoImpl as its DAO.
 */
public final class MyDataBase_Impl extends MyDataBase {
  /**
   * volatile so the unlocked first check in userDao sees a fully built DAO.
   */
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. The two strings are the identity hashes RoomOpenHelper
    // stores and compares on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // firebaseUserId is the primary key, so each Firebase user has at most one row, and every
        // column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FaceFancyUser` (`firebaseUserId` TEXT NOT NULL, `providerId` TEXT NOT NULL, `profileUid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `email` TEXT NOT NULL, `serverUid` TEXT NOT NULL, `serverToken` TEXT NOT NULL, PRIMARY KEY(`firebaseUserId`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `FaceFancyUser`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) callback.onDestructiveMigration(_db);
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) callback.onCreate(_db);
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker set up before the callbacks run, so callbacks see
        // a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) callback.onOpen(_db);
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "FaceFancyUser-1", "FaceFancyUser-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // FaceFancyUser is the only tracked table; the empty maps mean no shadow tables and no views.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "FaceFancyUser");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // If the delete throws, endTransaction runs without setTransactionSuccessful and rolls back,
      // leaving the table as it was.
      _db.execSQL("DELETE FROM `FaceFancyUser`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    }
    // Locking on the database means two threads that both pass the first check still share a
    // single UserDaoImpl.
    synchronized (this) {
      if (_userDao == null) {
        _userDao = new UserDaoImpl(this);
      }
      return _userDao;
    }
  }
}
