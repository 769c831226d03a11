/*
 * Prompt dialog with two buttons, and both of them dismiss it. The open button then shows a
 * PayDialog.
 */
package app.dialog

import android.view.View
import app.base.BaseDialogFragment
import com.galmedor.facefancy.databinding.DialogOpenVipTipBinding

class OpenVipTipDialog:BaseDialogFragment<DialogOpenVipTipBinding>() {

    private fun bindClickListeners() {
        binding.tvOpenVip.setOnClickListener {
            onOpenVipClick(it)
        }

        binding.tvNextTime.setOnClickListener {
            onNextTimeClick(it)
        }
    }
    private fun onOpenVipClick(view: View) {
        dismissDialog()
        val dialog = PayDialog()
        // The pay dialog is shown through the activity's fragment manager, not this fragment's, so
        // it stays up after this dialog is dismissed.
        dialog.showDialog(requireActivity().supportFragmentManager,"OpenVipDialog")
    }


    private fun onNextTimeClick(view: View) {
        dismissDialog()
    }

    override fun onInitView() {
        setPageTitle("开会员引导弹窗")
        bindClickListeners()
    }
}
