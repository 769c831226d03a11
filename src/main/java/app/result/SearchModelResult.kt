/*
 * Holds a template list and error text, both defaulting to null.
 */
package app.result

import com.galmedor.facefancy.net.bean.FaceFancyTemplate

data class SearchModelResult(var data: List<FaceFancyTemplate>? = null, var errorMsg:String? = null)
