/*
 * Holds the fetched list of function positions or the ApiException raised instead; both fields are
 * mutable and default to null.
 */
package app.result

import com.talbelia.rxhttp.exception.ApiException
import com.galmedor.facefancy.net.bean.GetFunPosition
import java.util.ArrayList

data class GetFunPositionResult(
    var data: ArrayList<GetFunPosition>? = null,
    var apiException: ApiException? = null
)
