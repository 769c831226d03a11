package app.dialog

import android.os.Bundle
import android.view.View
import app.base.BaseDialogFragment
import com.galmedor.facefancy.databinding.DialogLookRewardVideoUnlockBinding

/**
 * Callers give both callbacks, but neither click handler dismisses the dialog, so callers must
 * dismiss it themselves. The callbacks don't survive recreation, so a recreated dialog closes.
 */
class RewardVideoUnlockDialog(
    var title:String? = null,
    var confirmCallback:()->Unit = {},
    var cancelCallback:()->Unit = {}
): BaseDialogFragment<DialogLookRewardVideoUnlockBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissDialog()
    }

    private fun bindClickListeners() {
        binding.btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }

        binding.btnCancel.setOnClickListener {
            onCancelClick(it)
        }
    }
    private fun onConfirmClick(view: View) {
        confirmCallback.invoke()
    }
    private fun onCancelClick(view: View) {
        cancelCallback.invoke()
    }

    override fun onInitView() {
        setPageTitle("激励视频广告解锁弹窗")
        // Both null and empty titles leave the layout's default title in place.
        if(!title.isNullOrEmpty()) binding.tvTitle.text = title
        bindClickListeners()
    }
}
