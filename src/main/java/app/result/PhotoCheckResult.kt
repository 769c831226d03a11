/*
 * Holds a raw JSON tree and an error message; both are nullable but have no defaults, so each must
 * be passed.
 */
package app.result

import com.google.gson.JsonElement

data class PhotoCheckResult(
    var data: JsonElement?,
    var errorMessage: String?
    )
