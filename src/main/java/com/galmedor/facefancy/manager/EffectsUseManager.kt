/*
 * Caches the effect list fetched from the server for the current user and looks up each effect's
 * position id in it. getEffectId calls checkData, which calls refreshData only while the cache is
 * empty, so the first lookup pays for the fetch. A failed fetch leaves the cache empty, so the
 * next lookup fetches again. startUnlockStep reports an ad unlock after a short delay.
 */
package com.galmedor.facefancy.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.global.AiEffect
import com.galmedor.facefancy.global.AiEffectUnlockType
import com.galmedor.facefancy.net.bean.GetFunPosition
import com.galmedor.facefancy.net.util.ParamMap
import app.network.ApiClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object EffectsUseManager {

    const val TAG = "EffectsUseManager"

    /**
     * 获取所有特效id
     */
    private var effectsConfigure: ArrayList<GetFunPosition> = arrayListOf()

    /**
     * 检查数据是否刷新完
     */
    private suspend fun checkData() {
        if (effectsConfigure.isEmpty()) {
            refreshData()
        }
    }

    /**
     * 刷新数据
     */
    private suspend fun refreshData() {
        val params = ParamMap()
        params["id"] = PandaUser.getInstance().uid
        val baseJson = ApiClient.getApiService().getFunList(params)
        // A nonzero result keeps the previous list unchanged.
        if (baseJson.header.result == 0) {
            effectsConfigure = baseJson.content
        }
    }


    suspend fun getEffectId(aiEffect: AiEffect): String {
        checkData()
        // lastOrNull makes a later duplicate entry win; no match or an empty list gives an empty
        // string.
        return effectsConfigure.lastOrNull { it.position_info == aiEffect.positionInfo }?.position_id
            ?: ""
    }

    /**
     * 开始解锁流程，延迟后固定以广告方式解锁
     */
    fun startUnlockStep(
        activity: AppCompatActivity,
        action: (unlockType: AiEffectUnlockType) -> Unit
    ) {
        activity.lifecycleScope.launch {
            delay(200)
            action.invoke(AiEffectUnlockType.AD)
        }
    }

}
