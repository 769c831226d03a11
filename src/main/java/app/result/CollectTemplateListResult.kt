/*
 * Holds the collected templates or an error message; both default to null.
 */
package app.result

import com.galmedor.facefancy.net.bean.FaceFancyTemplate
import java.util.ArrayList

data class CollectTemplateListResult(
    val list: ArrayList<FaceFancyTemplate>? = null,
    val errorMessage: String? = null
)
