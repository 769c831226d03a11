package app.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.umeng.analytics.MobclickAgent
import java.lang.reflect.ParameterizedType

/**
 * The dialogs' base, the sibling of BaseFragment: inflates the binding named by the subclass, lets
 * the subclass set up its window and reports the dialog to UMeng under its page title.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    private var pageTitle = ""
    lateinit var binding: VB

    abstract fun onInitView()

    /** The window is transparent around the layout; subclasses place and size it. */
    open fun setupWindow() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setPageTitle(title: String) {
        pageTitle = title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding class is read from the first type argument of the direct superclass, so a
        // subclass has to extend BaseDialogFragment with a concrete ViewBinding type.
        val type = javaClass.genericSuperclass as ParameterizedType
        // The binding's static inflate(LayoutInflater, ViewGroup, boolean) is called with false,
        // so the root comes back unattached to the container.
        @Suppress("UNCHECKED_CAST")
        binding = (type.actualTypeArguments[0] as Class<VB>)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitView()
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart(), when the dialog's window exists, so subclass size and
        // position changes apply to the shown window.
        setupWindow()
    }

    override fun onResume() {
        super.onResume()
        // A page is reported only after a title is set, and each onPageStart here is matched by
        // onPageEnd in onPause.
        if (pageTitle.isNotEmpty()) MobclickAgent.onPageStart(pageTitle)
    }

    override fun onPause() {
        super.onPause()
        if (pageTitle.isNotEmpty()) MobclickAgent.onPageEnd(pageTitle)
    }

    fun showDialog(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }

    fun dismissDialog() {
        // Allowing state loss means a dismiss after the host has saved its state does not throw.
        dismissAllowingStateLoss()
    }
}
