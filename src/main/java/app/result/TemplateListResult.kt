package app.result

import com.galmedor.facefancy.net.bean.FaceFancyTemplate
import java.util.ArrayList

/**
 * 获取模板列表返回结果
 */
data class TemplateListResult(val list: ArrayList<FaceFancyTemplate>? = null, val errorMessage:String? = null)
