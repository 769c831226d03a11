/*
 * Room database holding the FaceUser table, exposed through one process-wide instance whose
 * userDao gives access to it.
 */
package com.galmedor.facefancy.db

import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.galmedor.facefancy.MyApp
import app.db.user.UserDao
import app.user.model.FaceUser

@Database(entities = [FaceUser::class], version = 1, exportSchema = false)
abstract class MyDataBase : RoomDatabase() {
    abstract fun userDao(): UserDao

    companion object {
        const val TAG = "UserDataBase"

        /**
         * Built when the companion object first loads, so MyApp.getContext() must already return
         * the application context by then.
         */
        var instance: MyDataBase =
            Room.databaseBuilder(MyApp.getContext(), MyDataBase::class.java, "facefancy.db")
                .allowMainThreadQueries()
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        // This runs only when the database file is first created, not on each
                        // open.
                        Log.d(TAG, "onCreate: db_user")
                    }
                })
                .fallbackToDestructiveMigration()
                .build()
    }
}
