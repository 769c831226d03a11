/*
 * Binds one row for each GetFunPosition in a list. The item's position_info is resolved through
 * AiEffect.fromPositionInfo, and the effect it yields picks a localized name and an icon drawable
 * for the row. Six effect types have their own text and icon, and any other result clears both
 * views.
 */
package app.ui.effects

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmedor.facefancy.R
import com.galmedor.facefancy.global.AiEffect
import com.galmedor.facefancy.net.bean.GetFunPosition

/**
 * 效果详情adapter
 */
class EffectsDetailAdapter :
    BaseQuickAdapter<GetFunPosition,
    BaseViewHolder>(R.layout.item_effects_detail) {
    /**
     * Both views are looked up on every bind, because BaseQuickAdapter reuses holders across items
     * and each bind must overwrite what the previous item set.
     */
    override fun convert(holder: BaseViewHolder, item: GetFunPosition) {
        val ivEffectLogo =
            holder.getView<ImageView>(R.id.ivEffectLogo)
        val tvEffectName = holder.getView<TextView>(R.id.tvEffectName)

        // Unmatched types clear the name and icon, so a recycled row shows none of the previous item's.
        when (AiEffect.fromPositionInfo(item.position_info)) {
            // Each branch sets the text and the image together, so a row never shows one effect's
            // name next to another effect's icon.
            AiEffect.PHOTO_COMIC -> {
                tvEffectName.text =
                    context.getString(R.string.artify)
                ivEffectLogo.setImageResource(R.drawable.ic_gn_dmh)
            }
            AiEffect.PHOTO_FACIAL_CHANGE -> {
                tvEffectName.text =
                    context.getString(R.string.reshape)
                ivEffectLogo.setImageResource(R.drawable.ic_gn_ghwg)
            }
            AiEffect.PHOTO_MATCH_FACE -> {
                tvEffectName.text =
                    context.getString(R.string.remove_bg)
                ivEffectLogo.setImageResource(R.drawable.ic_gn_znkt)
            }
            AiEffect.PHOTO_FIX -> {
                // getText returns a CharSequence, so any styling in this string resource carries
                // into the TextView, unlike the getString calls in the other branches.
                tvEffectName.text =
                    context.getText(R.string.enhancer)
                ivEffectLogo.setImageResource(R.drawable.ic_gn_zpxf)
            }
            AiEffect.PHOTO_AGE_CHANGE -> {
                tvEffectName.text =
                    context.getString(R.string.age)
                ivEffectLogo.setImageResource(R.drawable.ic_gn_nlbh)
            }
            AiEffect.PHOTO_GENDER_CHANGE -> {
                tvEffectName.text =
                    context.getString(R.string.gender)
                ivEffectLogo.setImageResource(R.drawable.ic_gn_xbzh)
            }
            else -> {
                tvEffectName.text = ""
                ivEffectLogo.setImageDrawable(null)
            }
        }
    }
}
