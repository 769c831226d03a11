package com.galmedor.facefancy.net.bean

/** The decrypted server config: yszc is the privacy policy's URL, yhxy the user agreement's. */
data class ConfigAnalyseBean(val yszc: String = "", val yhxy: String = "")
