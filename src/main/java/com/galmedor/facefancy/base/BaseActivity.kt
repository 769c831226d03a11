/*
 * Base for view-binding screens: onCreate inflates the subclass's binding by reflection, makes the
 * system bars transparent, subscribes to a shared RxBus, sets the content and then calls the
 * subclass's initView. Bus events reach receiveRxEvents on the main thread. The bus subscription
 * and anything passed to addDispose share one CompositeDisposable, which onDestroy clears.
 * onResume and onPause report the screen to MobclickAgent.
 */
package com.galmedor.facefancy.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.umeng.analytics.MobclickAgent
import common.base.util.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    private val mCompositeDisposable = CompositeDisposable()

    val context: Context by lazy { this }
    val activity: AppCompatActivity by lazy { this }
    lateinit var binding: VB
    /**
     * An empty name skips onPageStart and onPageEnd, while onResume and onPause are still
     * reported.
     */
    open var uMengPageName = ""

    abstract fun initView()

    // Inflates the binding class given as the first type argument of the subclass.
    private fun inflateBinding(): VB {
        // The subclass must name a concrete binding class directly, as in class MainActivity :
        // BaseActivity<ActivityMainBinding>(). A class that extends that subclass again has a
        // non-parameterized generic superclass, so this reaches the throw.
        return when (val type = javaClass.genericSuperclass) {
            is ParameterizedType -> {
                (type.actualTypeArguments[0] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as VB
            }
            else -> {
                throw Exception("Error View Binding Class!!")
            }
        }
    }

    /**
     * Disposables added here are disposed when onDestroy clears the container.
     */
    open fun addDispose(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    open fun beforeSetContent() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // A layout-fullscreen layout with a transparent status bar lets content draw behind the
        // status bar, so layouts handle that inset themselves.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // On Android O and later the light navigation bar flag is added to the
                // layout-fullscreen and stable flags set above.
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before initView, which may touch
        // binding.
        binding = inflateBinding()
        beforeSetContent()
        subscribeRxEvents()
        setContentView(binding.root)
        initView()
    }

    // Forwards bus events to receiveRxEvents on the main thread until the activity is destroyed.
    private fun subscribeRxEvents() {
        // Clear disposes anything already in the container but leaves it usable for the add below.
        mCompositeDisposable.clear()
        val provider = AndroidLifecycle.createLifecycleProvider(this)
        val disposable = RxBus.getInstance().toObservable(Any::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe { receiveRxEvents(it) }
        mCompositeDisposable.add(disposable)
    }

    /**
     * The default ignores events. The bus is observed as Any, so overrides see every posted object
     * and have to check its type.
     */
    open fun receiveRxEvents(any: Any?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // This uses clear, not dispose, so later add calls still work; the bus subscription has
        // already ended through the ON_DESTROY binding.
        mCompositeDisposable.clear()
    }

    override fun onPause() {
        super.onPause()
        if (uMengPageName.isNotEmpty()) {
            MobclickAgent.onPageEnd(uMengPageName)
        }
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        if (uMengPageName.isNotEmpty()) {
            MobclickAgent.onPageStart(uMengPageName)
        }
        MobclickAgent.onResume(this)
    }
}
