package com.galmedor.facefancy.global

/** How an effect use is unlocked; userType is sent as unlock_type. */
enum class AiEffectUnlockType(val userType: String) {
    /**
     * AD sends "1" as unlock_type; it is the only unlock type here.
     */
    AD("1")
}
