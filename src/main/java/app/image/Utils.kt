/*
 * Supplies app-wide helpers that use MyApp's application context: cached screen size, dp-to-px
 * conversion, ARouter navigation, toasts shown from strings, and bindListState, which applies one
 * list result to a refresh layout, an adapter and a MultiStateView.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.ui.state.ListDataUiState
import com.alibaba.android.arouter.launcher.ARouter
import com.talbelia.fastdev.widget.multview.MultiStateView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmedor.facefancy.MyApp
import app.ui.toast.ToastUtil

/**
 * These top-level vals are read once, when this file's class is first loaded, and keep that size
 * afterward; Context.getScreenHeight and getScreenWidth below read the current metrics on every
 * call.
 */
@JvmField
val screenWidth = MyApp.getContext().resources.displayMetrics.widthPixels
@JvmField
val screenHeight = MyApp.getContext().resources.displayMetrics.heightPixels
/**
 * @param dpValue dp值
 * @return 转换后的px值
 */
fun dpToPx(dpValue: Float): Int {
    val scale = MyApp.getContext().resources.displayMetrics.density
    return (dpValue * scale + 0.5).toInt()
}

fun Int.dpToPx(): Int {
    val scale = MyApp.getContext().resources.displayMetrics.density
    return ((scale * this) + 0.5).toInt()
}

/**
 * 获取屏幕高度
 */
fun getScreenHeight(): Int {
    return screenHeight
}

/**
 * 获取屏幕宽度
 */
fun getScreenWidth(): Int {
    return screenWidth
}

/**
 * Stops both the refresh and the load-more indicators first, whatever the result. On success,
 * isFirstEmpty shows state 2; otherwise a refresh replaces the list and a load-more appends to it,
 * and both show state 0.
 */
fun <T> bindListState(data:ListDataUiState<T>, baseQuickAdapter: BaseQuickAdapter<T,*>, multiStateView: MultiStateView, swipeRefreshLayout: SmartRefreshLayout){
    swipeRefreshLayout.finishRefresh()
    swipeRefreshLayout.finishLoadMore()
    if(data.isSuccess){
        if(data.isFirstEmpty){
            multiStateView.viewState=2
        }else{
            if(data.isRefresh){
                baseQuickAdapter.setList(data.listData)
                multiStateView.viewState=0
            }else{
                baseQuickAdapter.addData(data.listData)
                multiStateView.viewState=0
            }
        }
    }else{
        // On failure the message is shown as a toast; only a failed refresh switches to state 1,
        // so a failed load-more keeps the items already shown.
        data.errMessage.showShortToast()
        if(data.isRefresh){
            multiStateView.viewState=1
        }
    }
}
fun String.navigateTo(bundle: Bundle? = null) {
    ARouter.getInstance().build(this).with(bundle).navigation()
}

fun String.navigateForResult(bundle: Bundle? = null, context: Activity, requestCode: Int) {
    ARouter.getInstance().build(this).with(bundle).navigation(context,requestCode)
}

fun Context.getScreenHeight(): Int {
    return resources.displayMetrics.heightPixels
}

fun Context.getScreenWidth(): Int {
    return resources.displayMetrics.widthPixels
}


fun String.showLongToast() {
    ToastUtil.showLong(MyApp.getContext(), this)
}

fun String.showShortToast() {
    ToastUtil.showShort(MyApp.getContext(), this)
}
