/*
 * Bottom sheet dialog that shares a video file through the system share chooser. The ShareParams
 * are kept in the arguments and read back each time shareParams is accessed. The view is inflated
 * in onCreateView and its clicks are bound in onViewCreated. Window layout is applied in onStart,
 * once the dialog window exists. showAllowingStateLoss shows the dialog even after the host's
 * state has been saved.
 */
package app.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.image.dpToPx
import app.image.getScreenWidth
import app.util.FileUriUtils
import com.galmedor.facefancy.R
import com.galmedor.facefancy.databinding.DialogVideoShareDialogBinding
import java.io.File

/**
 * The share parameters are kept in the arguments, so the dialog is recreated with them after a
 * configuration change or process restore.
 */
class VideoShareDialog() : DialogFragment() {
    /**
     * The no-argument constructor must stay for fragment recreation; this one only fills the
     * arguments.
     */
    constructor(shareParams: ShareParams) : this() {
        arguments = Bundle().apply { putSerializable(ARG_SHARE_PARAMS, shareParams) }
    }
    /**
     * Throws if no arguments were set, as when the dialog was built with the no-argument
     * constructor alone.
     */
    val shareParams get() = requireArguments().getSerializable(ARG_SHARE_PARAMS) as ShareParams
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var mBinding:DialogVideoShareDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogVideoShareDialogBinding.inflate(layoutInflater)
        return mBinding.root
    }
  override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        mBinding.ivSystemShare.setOnClickListener { shareVideo(shareParams.videoMp4File) }
        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    private fun applyWindowStyle() {
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        val window = dialog?.window
        val windowAttr = dialog?.window?.attributes
        windowAttr?.gravity = Gravity.BOTTOM
        windowAttr?.windowAnimations = R.style.animTranslate
        // The window is 253dp tall, converted to pixels for the screen density.
        windowAttr?.height = 253.dpToPx()
        windowAttr?.width = requireContext().getScreenWidth()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 背景透明或自己调
        // Clears the decor view's default padding so the content fills the full width.
        window?.decorView?.setPadding(0, 0,0,0)
        window?.attributes = windowAttr
    }
    private fun shareVideo(file: File) {
        val share = Intent(Intent.ACTION_SEND)
        // The content URI, together with the read-grant flag below, lets the receiving app open
        // the file.
        val uri = FileUriUtils.getUri(this.context, file)
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share))
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        share.type = "video/*"
        startActivity(Intent.createChooser(share, getString(R.string.share)))
    }
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            // Through reflection, sets the private dismissed flag to false and the shown flag to
            // true, as show() would. A missing field is only logged.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Unlike commit, this does not throw when the state is already saved, but the dialog may
        // be lost on restore.
        ft.commitAllowingStateLoss()
    }
    companion object{
        const val ARG_SHARE_PARAMS = "shareParams"
        const val TEST_PAGE_URL = "https://test.share-page.example/info/video_merger/index.html"
        const val PAGE_URL = "https://share-page.example/info/video_merger/index.html"
    }
}
