/*
 * Loading dialog that shows the given text as its message; empty text keeps the layout's own
 * message.
 */
package app.dialog

import app.base.BaseDialogFragment
import com.galmedor.facefancy.databinding.DialogCommonLoadingBinding

class LoadingDialog constructor(var text:String = ""): BaseDialogFragment<DialogCommonLoadingBinding>(){
    override fun onInitView() {
        if (text.isNotEmpty()){
            binding.tvLoadingMsg.text = text

        }
    }
}
