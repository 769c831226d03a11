/*
 * Base for the app's ViewBinding fragments. onCreateView finds the binding class from the
 * subclass's type argument and calls its static inflate. onViewCreated subscribes to every RxBus
 * event, delivering each one on the main thread to receiveRxEvents, then calls initView.
 * onDestroyView drops the subscription. onResume and onPause report the page to MobclickAgent only
 * while a non-empty title is set.
 */
package com.galmedor.facefancy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.umeng.analytics.MobclickAgent
import common.base.util.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.ParameterizedType

/**
 * The fragments' base, the sibling of BaseActivity: inflates the binding named by the subclass,
 * forwards bus events to receiveRxEvents and reports the page to UMeng under its title.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private val mCompositeDisposable = CompositeDisposable()
    private var pageTitle = ""
    lateinit var binding: VB
    val mBinding: VB get() = binding

    abstract fun initView()

    fun setPageTitle(title: String) {
        pageTitle = title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast holds only when the class extends BaseFragment directly with a concrete binding
        // type. A further subclass without its own type argument throws ClassCastException here.
        val type = javaClass.genericSuperclass as ParameterizedType
        @Suppress("UNCHECKED_CAST")
        binding = (type.actualTypeArguments[0] as Class<VB>)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCompositeDisposable.add(
            RxBus.getInstance().toObservable(Any::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { receiveRxEvents(it) }
        )
        initView()
    }

    open fun receiveRxEvents(any: Any?) {
    }

    override fun onResume() {
        super.onResume()
        if (pageTitle.isNotEmpty()) MobclickAgent.onPageStart(pageTitle)
    }

    override fun onPause() {
        super.onPause()
        if (pageTitle.isNotEmpty()) MobclickAgent.onPageEnd(pageTitle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, keeps the composite usable, so a recreated view can add its new
        // subscription.
        mCompositeDisposable.clear()
    }
}
