/*
 * VIP payment dialog whose window is anchored to the bottom, spans the full screen width, wraps
 * its content height and slides in.
 */
package app.dialog

import android.view.Gravity
import android.view.WindowManager
import app.base.BaseDialogFragment
import app.image.getScreenWidth
import com.galmedor.facefancy.R
import com.galmedor.facefancy.databinding.DialogPayBinding

class PayDialog:BaseDialogFragment<DialogPayBinding>() {

    override fun setupWindow() {
        dialog?.window?.also { window->
            val layoutParams = dialog?.window?.attributes
            layoutParams?.gravity = Gravity.BOTTOM
            layoutParams?.windowAnimations = R.style.animTranslate
            layoutParams?.width = requireContext().getScreenWidth()
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }
    override fun onInitView() {
        setPageTitle("VIP支付弹窗")
    }
}
