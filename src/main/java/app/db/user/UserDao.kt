/*
 * Room data access object for the FaceFancyUser table, keyed by firebaseUserId. Inserting a user
 * whose key already exists overwrites that row, and every call except getAll is suspending.
 */
package app.db.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.user.model.FaceUser

@Dao
interface UserDao {

     @Insert(onConflict = OnConflictStrategy.REPLACE)

     suspend fun insert(user: FaceUser)

     @Update
     suspend fun update(user: FaceUser)


     @Query("SELECT * FROM FaceFancyUser")
     fun getAll(): List<FaceUser>

     /**
      * Returns null when no row has that firebaseUid.
      */
     @Query("SELECT * FROM FaceFancyUser where FaceFancyUser.firebaseUserId=:firebaseUid")
     suspend fun getByFirebaseUid(firebaseUid: String): FaceUser?

     @Delete
     suspend fun delete(user: FaceUser)
}
