/*
 * User record that Room stores in the FaceFancyUser table, with firebaseUserId as its primary key.
 * It is also Parcelable so it can be passed between components, and every other field defaults to
 * empty.
 */
package app.user.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "FaceFancyUser")
data class FaceUser (@PrimaryKey val firebaseUserId: String,
                     var providerId: String = "",
                     var profileUid:String = "",
                     var displayName: String = "",
                     var photoUrl: String = "",
                     var email: String = "",
                     var serverUid: String = "",
                     var serverToken: String = ""
): Parcelable
