/*
 * Binds each UserVideoContent to an item_my_work row: it loads the cover with a placeholder and
 * uses the status string to show the loading overlay or the failure label. For status "2" it also
 * shows how many days are left in a seven-day window counted from create_time. That count is
 * worked out against the current clock on every bind, so it only changes when the row is bound
 * again.
 */
package app.mywork.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmedor.facefancy.R
import com.galmedor.facefancy.net.bean.UserVideoContent
import java.text.SimpleDateFormat
import java.util.Locale

class MyWorkAdapter : BaseQuickAdapter<UserVideoContent, com.chad.library.adapter.base.viewholder.BaseViewHolder>(R.layout.item_my_work, null) {
    override fun convert(holder: BaseViewHolder, item: UserVideoContent) {
        val ivCover = holder.getView<ImageView>(R.id.ivModelCover)
        val flLoading = holder.getView<FrameLayout>(R.id.fl_loading)
        val tvFail = holder.getView<android.widget.TextView>(R.id.tv_fail)
        val tvKeepTime = holder.getView<android.widget.TextView>(R.id.tvKeepTime)

        // 加载封面
        loadImage(
            context = context,
            imageView = ivCover,
            path = item.icon_url,
            placeholderId = R.drawable.pci_mb_mr
        )

        // 状态区
        when (item.status) {
            "1" -> { // 生成中
                tvFail.visibility = View.GONE
                flLoading.visibility = View.VISIBLE
            }
            "3" -> { // 失败
                tvFail.visibility = View.VISIBLE
                flLoading.visibility = View.GONE
            }
            else -> { // 其他（成功或无状态）
                tvFail.visibility = View.GONE
                flLoading.visibility = View.GONE
            }
        }

        // 保留倒计时区
        val durationMillis = 7 * 24 * 60 * 60 * 1000L  // 7天
        // create_time is read as "yyyy-MM-dd HH:mm:ss" in the device's default time zone, and the
        // seven days are added to it. If it was created 2 days and 3 hours ago, leftTime is 4 days
        // 21 hours and leftDays is 5.
        val createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(item.create_time).time
        val expireTime = createTime + durationMillis
        val leftTime = expireTime - System.currentTimeMillis()
        // Floor division rounds down, also below zero, then one is added, so any part of a day
        // counts as a whole day: 6.5 days left shows 7, 0.2 days left shows 1, and -0.2 shows 0.
        val leftDays = leftTime.floorDiv(1000L * 60 * 60 * 24) + 1 // 剩余天数

        // The countdown appears only for status "2". It is hidden once the window has passed
        // (leftDays 0 or less) and always hidden for loading or failed items.
        if (leftDays >= 1 && item.status == "2") {
            tvKeepTime.visibility = View.VISIBLE
            tvKeepTime.text = String.format(Locale.getDefault(), context.getString(R.string.keep_days_tip), leftDays.toString())
        } else {
            tvKeepTime.visibility = View.GONE
        }


    }
}
