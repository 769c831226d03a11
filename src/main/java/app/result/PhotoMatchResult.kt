/*
 * Holds a photo-match response bean and an error message, each nullable.
 */
package app.result

import com.galmedor.facefancy.net.bean.PhotoMatchBean

data class PhotoMatchResult(var photoMatchMatchResult: PhotoMatchBean?, var errorMessage:String?)
