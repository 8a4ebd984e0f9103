// Stand-in for the maker's base library (com.cssq.base, not served): the base activity with data binding, view model, status bar and ads.
package com.cssq.base.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cssq.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity() {
    protected lateinit var mDataBinding: DB
    protected lateinit var mViewModel: VM
    protected val mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProjectConfig.activityList.add(this)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this)[viewModelClass()]
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
            .apply { statusBarView()?.let { titleBar(it) } }.init()
        initVar()
        initView(savedInstanceState)
        initDataObserver()
        loadData()
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        ProjectConfig.activityList.remove(this)
        super.onDestroy()
    }

    abstract fun getLayoutId(): Int

    open fun initVar() {}

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initDataObserver()

    open fun loadData() {}

    /** The view the status bar is laid over (ImmersionBar's title bar), or none. */
    open fun statusBarView(): View? = null

    /** Whether an interstitial ad shows on entering the screen; the stand-in shows none either way. */
    open fun enterLoadInterstitialAd(): Boolean = false

    fun requireContext(): Context = this

    fun requireActivity(): FragmentActivity = this

    /** A feed ad into [container]: the stand-in shows nothing. */
    fun adStartFeed(container: ViewGroup) {}

    /** A reward video: the stand-in grants the reward at once. */
    fun startRewardVideoAD(onReward: () -> Unit) = onReward()

    /** The hot-start splash ad: the stand-in shows nothing and finishes at once. */
    fun startHotLaunchSplash(activity: Activity, container: ViewGroup, onFinish: () -> Unit) = onFinish()

    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> = typeArgument(javaClass, BaseViewModel::class.java) as Class<VM>
}

/** The class of the first type argument of [cls]'s generic superclasses that is a [bound] (a raw class for `X<*>`). */
internal fun typeArgument(cls: Class<*>, bound: Class<*>): Class<*> {
    var type: Type? = cls.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                val raw = (arg as? ParameterizedType)?.rawType ?: arg
                if (raw is Class<*> && bound.isAssignableFrom(raw)) return raw
            }
        }
        type = (((type as? ParameterizedType)?.rawType ?: type) as? Class<*>)?.genericSuperclass
    }
    error("no ${bound.simpleName} type argument on ${cls.name}")
}
