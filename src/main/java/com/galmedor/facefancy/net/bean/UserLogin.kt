package com.galmedor.facefancy.net.bean

/** The server's own uid and token for a signed-in user. */
data class UserLogin(val uid: String = "", val token: String = "")
