package com.galmedor.facefancy.net.bean

/** The OSS STS credentials, answered without the BaseJson envelope. */
data class AliOssToken(val accessKeyId: String = "", val accessKeySecret: String = "", val securityToken: String = "")
