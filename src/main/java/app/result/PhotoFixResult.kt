/*
 * Holds a photo-fix response bean and an error message, each nullable.
 */
package app.result

import com.galmedor.facefancy.net.bean.PhotoFixBean

data class PhotoFixResult(var photoFix: PhotoFixBean?, var errorMessage:String?)
