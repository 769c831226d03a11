/*
 * Stores, reads and removes user records in one SQLite table through Room. The constructor builds
 * three statement adapters on the shared database, and each pairs a SQL string with a bind method
 * that maps FaceUser getters to numbered parameters. insert, delete and update run their adapter
 * inside a write transaction on Room's coroutine executor. The readers rebuild FaceUser objects
 * from cursor columns looked up by name. getAll runs on the caller's thread, while
 * getByFirebaseUid suspends and can be cancelled, and all eight columns are read and written as
 * nullable strings.
 */
package app.db.user;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.user.model.FaceUser;

public final class UserDaoImpl implements UserDao {
  /**
   * The one database that every adapter and query here runs against; each transaction begun on it
   * in insert, delete or update covers only the statement of that call.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole FaceUser as one row; the statement text comes from createQuery, and each insert
   * fills the eight placeholders through bind.
   */
  public final EntityInsertionAdapter<FaceUser> __insertionAdapterOfFaceUser;

  /**
   * Deletes the row whose firebaseUserId equals the given user's, so only that one field of the
   * passed object matters.
   */
  public final EntityDeletionOrUpdateAdapter<FaceUser> __deletionAdapterOfFaceUser;

  /**
   * Rewrites all eight columns of the row found by the user's current firebaseUserId.
   */
  public final EntityDeletionOrUpdateAdapter<FaceUser> __updateAdapterOfFaceUser;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaceUser = new EntityInsertionAdapter<FaceUser>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite drop any existing row that clashes on a unique or primary key
        // and store this one, instead of failing the insert.
        return "INSERT OR REPLACE INTO `FaceFancyUser` (`firebaseUserId`,`providerId`,`profileUid`,`displayName`,`photoUrl`,`email`,`serverUid`,`serverToken`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceUser value) {
        // Parameter numbers follow the column list order above, 1 for firebaseUserId through 8 for
        // serverToken; each null field is bound as SQL NULL explicitly because bindString cannot
        // take null.
        if (value.getFirebaseUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFirebaseUserId());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProviderId());
        }
        if (value.getProfileUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileUid());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhotoUrl());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getServerUid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServerUid());
        }
        if (value.getServerToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServerToken());
        }
      }
    };
    this.__deletionAdapterOfFaceUser = new EntityDeletionOrUpdateAdapter<FaceUser>(__db) {
      @Override
      public String createQuery() {
        // Binding a null firebaseUserId compares with = NULL, which is never true in SQL, so
        // nothing is deleted.
        return "DELETE FROM `FaceFancyUser` WHERE `firebaseUserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceUser value) {
        if (value.getFirebaseUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFirebaseUserId());
        }
      }
    };
    this.__updateAdapterOfFaceUser = new EntityDeletionOrUpdateAdapter<FaceUser>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT undoes just this statement on a constraint violation and throws, which skips
        // setTransactionSuccessful in update so the whole transaction rolls back.
        return "UPDATE OR ABORT `FaceFancyUser` SET `firebaseUserId` = ?,`providerId` = ?,`profileUid` = ?,`displayName` = ?,`photoUrl` = ?,`email` = ?,`serverUid` = ?,`serverToken` = ? WHERE `firebaseUserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceUser value) {
        if (value.getFirebaseUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFirebaseUserId());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProviderId());
        }
        if (value.getProfileUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileUid());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhotoUrl());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getServerUid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServerUid());
        }
        if (value.getServerToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServerToken());
        }
        // Parameter 9 is the WHERE key, bound from the same getter as parameter 1, so the row is
        // matched by the id the object carries now; an object whose id was changed matches the row
        // holding the new id, not its old row.
        if (value.getFirebaseUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFirebaseUserId());
        }
      }
    };
  }

  @Override
  public Object insert(final FaceUser faceUser, Continuation<? super Unit> continuation) {
    // true asks Room to run the callable on its transaction executor; the Object return is the
    // suspend-function result, either Unit once done or the coroutine suspension marker while the
    // write is still running.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must come after the write and before endTransaction in finally;
        // if the write throws, the flag is never set and endTransaction rolls the change back
        // before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFaceUser.insert(faceUser);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final FaceUser faceUser, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is dropped here, so deleting a user
          // with no matching row finishes normally.
          __deletionAdapterOfFaceUser.handle(faceUser);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final FaceUser faceUser, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, an update that matches no row completes without error.
          __updateAdapterOfFaceUser.handle(faceUser);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public List<FaceUser> getAll() {
    // Unlike the other methods, getAll is a plain blocking call on the caller's thread and opens
    // no transaction.
    final String _sql = "SELECT * FROM FaceFancyUser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called from a thread that is inside a suspending transaction, where this
    // blocking query is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is absent, so a table missing any of the eight fails before any row is read.
      final int _cursorIndexOfFirebaseUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseUserId");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfProfileUid = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfServerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUid");
      final int _cursorIndexOfServerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "serverToken");
      // Capacity is set from the row count so adding every row needs no regrowth.
      final List<FaceUser> _result = new ArrayList<FaceUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FaceUser _item;
        final String _tmpFirebaseUserId;
        // Each column is checked with isNull before reading, so a stored NULL reaches the FaceUser
        // constructor as null.
        if (_cursor.isNull(_cursorIndexOfFirebaseUserId)) {
          _tmpFirebaseUserId = null;
        } else {
          _tmpFirebaseUserId = _cursor.getString(_cursorIndexOfFirebaseUserId);
        }
        final String _tmpProviderId;
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _tmpProviderId = null;
        } else {
          _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        }
        final String _tmpProfileUid;
        if (_cursor.isNull(_cursorIndexOfProfileUid)) {
          _tmpProfileUid = null;
        } else {
          _tmpProfileUid = _cursor.getString(_cursorIndexOfProfileUid);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpPhotoUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null;
        } else {
          _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpServerUid;
        if (_cursor.isNull(_cursorIndexOfServerUid)) {
          _tmpServerUid = null;
        } else {
          _tmpServerUid = _cursor.getString(_cursorIndexOfServerUid);
        }
        final String _tmpServerToken;
        if (_cursor.isNull(_cursorIndexOfServerToken)) {
          _tmpServerToken = null;
        } else {
          _tmpServerToken = _cursor.getString(_cursorIndexOfServerToken);
        }
        _item = new FaceUser(_tmpFirebaseUserId,_tmpProviderId,_tmpProfileUid,_tmpDisplayName,_tmpPhotoUrl,_tmpEmail,_tmpServerUid,_tmpServerToken);
        _result.add(_item);
      }
      // With an empty table the loop never runs and an empty list is returned, never null.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen in finally so they run
      // whether mapping succeeds or a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A null firebaseUid binds NULL, which matches no row.
   */
  @Override
  public Object getByFirebaseUid(String firebaseUid, Continuation<? super FaceUser> continuation) {
    final String _sql = "SELECT * FROM FaceFancyUser where FaceFancyUser.firebaseUserId=?";
    // Takes one bindable slot for the single ? in the SQL; the statement comes from a shared pool
    // and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (firebaseUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, firebaseUid);
    }
    // Passed to Room so that cancelling the calling coroutine can cancel the running query too.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FaceUser>() {
      @Override
      public FaceUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFirebaseUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseUserId");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfProfileUid = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfServerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUid");
          final int _cursorIndexOfServerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "serverToken");
          final FaceUser _result;
          // Only the first row is mapped; when no row matches, moveToFirst is false and null is
          // returned, and any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpFirebaseUserId;
            if (_cursor.isNull(_cursorIndexOfFirebaseUserId)) {
              _tmpFirebaseUserId = null;
            } else {
              _tmpFirebaseUserId = _cursor.getString(_cursorIndexOfFirebaseUserId);
            }
            final String _tmpProviderId;
            if (_cursor.isNull(_cursorIndexOfProviderId)) {
              _tmpProviderId = null;
            } else {
              _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
            }
            final String _tmpProfileUid;
            if (_cursor.isNull(_cursorIndexOfProfileUid)) {
              _tmpProfileUid = null;
            } else {
              _tmpProfileUid = _cursor.getString(_cursorIndexOfProfileUid);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpServerUid;
            if (_cursor.isNull(_cursorIndexOfServerUid)) {
              _tmpServerUid = null;
            } else {
              _tmpServerUid = _cursor.getString(_cursorIndexOfServerUid);
            }
            final String _tmpServerToken;
            if (_cursor.isNull(_cursorIndexOfServerToken)) {
              _tmpServerToken = null;
            } else {
              _tmpServerToken = _cursor.getString(_cursorIndexOfServerToken);
            }
            _result = new FaceUser(_tmpFirebaseUserId,_tmpProviderId,_tmpProfileUid,_tmpDisplayName,_tmpPhotoUrl,_tmpEmail,_tmpServerUid,_tmpServerToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released inside the callable, after the query has used it, not when
          // getByFirebaseUid returns, since the callable may run later on another thread.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because every column maps straight to a String, so this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
