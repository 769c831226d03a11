/*
 * A template report: template id, type and detail, all defaulting empty.
 */
package com.galmedor.facefancy.net.bean

data class TemplateReportContent(val tem_id: String = "", val type: String = "", val detail: String = "")
