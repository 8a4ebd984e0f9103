/*
 * Builds, shows and returns the app's modal dialogs from a single stateless object. Each method
 * inflates a view or binding, wires click listeners that dismiss the dialog and then call the
 * caller's lambda, sizes the window, and calls show() before returning the Dialog. The two
 * agreement dialogs end the process on refusal, and may load a feed ad through the AdBaseActivity
 * when AdInit.isBlackAd is false. showNormalLocationEditDialog chains into showEditLocationDialog
 * to collect a new title. Nothing is shared between calls, so each call creates a new Dialog.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.busfy.green.R
import com.cssq.ad.startover.AdInit
import com.cssq.ad.util.ProjectJsonConfig
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.ToastUtil
import com.didichuxing.doraemonkit.util.ClipboardUtils
import com.tellenix.mobiletravel.databinding.DialogAgreementStrictModeBinding
import com.tellenix.mobiletravel.databinding.DialogGuideBinding
import com.tellenix.mobiletravel.databinding.DialogLocationEditBinding
import com.tellenix.mobiletravel.databinding.DialogNormalLocationEditBinding
import com.tellenix.mobiletravel.databinding.DialogNormalLocationTitleEditBinding
import com.tellenix.mobiletravel.databinding.DialogPermissionTipsBinding
import com.tellenix.mobiletravel.databinding.DialogToSetOpenBinding
import com.tellenix.mobiletravel.databinding.DialogYinsiNewBinding
import com.tellenix.mobiletravel.ui.web.WebViewActivity
import kotlin.system.exitProcess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dialog 帮助类，封装项目中各类弹窗的创建、布局填充和交互逻辑
 */
@SuppressLint("SetTextI18n")
object DialogHelper {

    /**
     * 显示用户协议确认弹窗
     * @param activity 当前 Activity
     * @param isShowTips 为 false 时拒绝按钮文字显示为"退出"
     * @param onAllowClick 用户确认同意的回调
     * @return 创建的 Dialog 实例
     */
    fun showAgreementDialog(
        activity: AdBaseActivity<*, *>,
        isShowTips: Boolean,
        onAllowClick: () -> Unit
    ): Dialog {
        // The custom style and the MATCH_PARENT layout applied in the show listener make this
        // dialog cover the whole screen.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogYinsiNewBinding.inflate(activity.layoutInflater)

        // 设置标题
        binding.tvDear.text = "欢迎进入绿色公交出行应用!"
        // A non-empty AdInit.businessId is appended in parentheses to the greeting; otherwise the
        // plain greeting set above stays.
        val businessId = AdInit.businessId
        if (businessId.isNotEmpty()) {
            binding.tvDear.text = "欢迎进入绿色公交出行应用! ($businessId)"
        }

        // 设置第一段协议文字
        binding.tvAgreementFirst.text = SpanHelper.build {
            append("为了绿色公交出行APP的正常运行，APP需要联网并产生数据流量，流量费用具体请资讯当地运营商")
            append("在提供基本业务功能的基础上，为了给用户提供更好的用户体验绿色公交出行APP需要申请获取各个扩展业务功能所必要的个人信息。关于使用个人信息规则，详细请查看隐私政策。 ")
            append("绿色公交出行APP在使用过程中主要业务场景及该场景下会弹出权限的设备信息，您选择可以点击拒绝，但是会影响该权限相关业务场景下功能的使用！ ")
        }
        // This paragraph is built from plain append calls only, yet it gets the same movement
        // method and transparent highlight as the link paragraph below.
        binding.tvAgreementFirst.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreementFirst.highlightColor = Color.TRANSPARENT

        // 设置第二段协议文字
        binding.tvAgreement.text = SpanHelper.build {
            append("我已阅读并知晓")
            // Each appendLink span opens WebViewActivity with the link from ProjectJsonConfig
            // under the "url" extra. The user stays on this dialog, which is not dismissed.
            appendLink("《用户协议》") {
                setForegroundColor(Color.parseColor("#4399EF"))
                onClick {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("url", ProjectJsonConfig.serviceLink)
                    activity.startActivity(intent)
                }
            }
            append("和")
            appendLink("《隐私协议》") {
                setForegroundColor(Color.parseColor("#4399EF"))
                onClick {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("url", ProjectJsonConfig.policyLink)
                    activity.startActivity(intent)
                }
            }
        }
        // ClickableSpan taps are only dispatched when the TextView uses LinkMovementMethod. The
        // transparent highlight colour hides the selection tint that would otherwise flash over a
        // tapped link.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = Color.TRANSPARENT

        // 同意按钮点击
        binding.llAllow.setOnClickListener {
            // The box is forced to checked instead of toggled, so a second tap cannot uncheck it.
            // The callback and dismissal run 700 ms later, leaving the checked state visible until
            // then.
            binding.checkBox.isChecked = true
            binding.checkBox.postDelayed({
                onAllowClick()
                dialog.dismiss()
            }, 700L)
        }
        // 勾选框点击触发同意按钮
        binding.checkBox.setOnClickListener {
            // Tapping the box is routed to the agree row. The click already toggled the box, and
            // the row handler then sets it to checked and starts the same delayed accept.
            binding.llAllow.performClick()
        }
        // 不同意按钮 - 退出应用
        binding.tvNotAllow.setOnClickListener {
            // The loop walks a snapshot made by toList() rather than the live
            // ProjectConfig.activityList and finishes every recorded activity. Only then does
            // exitProcess(0) end the JVM, so no code after it runs.
            ProjectConfig.activityList.toList().forEachIndexed { _, openActivity -> openActivity.finish() }
            dialog.dismiss()
            exitProcess(0)
        }
        // isShowTips only changes the refuse button's label; the refuse handler above exits the
        // app in both cases.
        if (!isShowTips) {
            binding.tvNotAllow.text = "退出"
        }

        // 加载广告
        if (!AdInit.isBlackAd) {
            // The feed ad is loaded into adContent only when AdInit.isBlackAd is false; otherwise
            // the container is left as inflated.
            activity.adStartFeed(binding.adContent)
        }

        dialog.setContentView(binding.root)
        // The full-screen size is applied once the window is actually shown.
        dialog.setOnShowListener {
            dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
        // Outside touches and the back key are both disabled, so the dialog closes only through
        // the agree or refuse handlers.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 显示通用确认弹窗（有标题、确认和取消按钮）
     * @param activity 当前 Activity
     * @param title    弹窗标题（可为 null）
     * @param onCompleted 确认按钮回调
     * @return 创建的 Dialog 实例
     */
    fun showConfirmDialog(
        activity: Activity,
        title: String?,
        onCompleted: () -> Unit
    ): Dialog {
        val dialog = CommonDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_common_confirm, null)
        val tvTitle = view.findViewById<TextView>(com.cssq.ad.R.id.tv_title)
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)
        val tvCancel = view.findViewById<TextView>(com.cssq.ad.R.id.tv_cancel)
        // With a null title, the TextView keeps whatever text the layout defines.
        if (title != null) {
            tvTitle.text = title
        }
        // The dialog is dismissed before onCompleted runs, so the callback sees it closed. Cancel
        // only dismisses and calls nothing.
        tvSure.setOnClickListener {
            dialog.dismiss()
            onCompleted()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 显示编辑标题弹窗
     * @param activity 当前 Activity
     * @param onOk 确认回调，参数为新标题
     * @return 创建的 Dialog 实例
     */
    fun showEditLocationDialog(
        activity: FragmentActivity,
        onOk: (String) -> Unit
    ): Dialog {
        val dialog = Dialog(activity, com.cssq.base.R.style.NormalDialogStyle)
        val binding = DialogNormalLocationTitleEditBinding.inflate(activity.layoutInflater)
        binding.cancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.submit.setOnClickListener {
            // The field's text is passed to onOk exactly as typed, with no trimming or validation,
            // then the dialog is closed.
            onOk(binding.etTitle.text.toString())
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        // The attributes are changed and then assigned back, which makes the window apply them:
        // full width, content height, centred.
        dialog.window?.let { window ->
            val lp = window.attributes
            window.setGravity(Gravity.CENTER)
            lp.width = MATCH_PARENT
            lp.height = WRAP_CONTENT
            window.attributes = lp
        }
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 显示引导弹窗
     * @param activity 当前 Activity
     * @param onStart  开始按钮回调
     * @param onClose  关闭按钮回调
     * @return 创建的 Dialog 实例
     */
    fun showGuideDialog(
        activity: AdBaseActivity<*, *>,
        onStart: () -> Unit,
        onClose: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogGuideBinding.inflate(activity.layoutInflater)

        // The countdown and ad branch runs only when config.isShowAdIcon is set. Otherwise ivAd is
        // hidden, and ivClose and tvCountdown keep their layout visibility.
        if (ProjectConfig.config.isShowAdIcon) {
            activity.adStartFeed(binding.adContent)
            ViewUtils.show(binding.ivAd)
            ViewUtils.hide(binding.ivClose)
            ViewUtils.show(binding.tvCountdown)
            // 倒计时逻辑：倒计时结束后显示关闭按钮，隐藏倒计时
            activity.lifecycleScope.launch {
                // Four one-second steps show 3, 2, 1 and 0 in turn. About 4 seconds after launch
                // the close icon appears and the counter is hidden.
                for (index in 0 until 4) {
                    delay(1000L)
                    binding.tvCountdown.text = "${3 - index}"
                }
                ViewUtils.show(binding.ivClose)
                ViewUtils.hide(binding.tvCountdown)
            }
        } else {
            ViewUtils.hide(binding.ivAd)
        }

        // Both exits dismiss first and then call their callback. startNfcLayout leads to onStart,
        // ivClose to onClose.
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
            onClose()
        }
        binding.startNfcLayout.setOnClickListener {
            dialog.dismiss()
            onStart()
        }

        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 显示联系客服弹窗
     * @param activity 当前 Activity
     * @return 创建的 Dialog 实例
     */
    fun showContactServiceDialog(activity: Activity): Dialog {
        val dialog = CommonDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_contact_service, null)
        val tvQq = view.findViewById<TextView>(R.id.tv_qq)
        // A tap anywhere on the root view closes the dialog; taps on tv_qq are handled by the
        // listener below.
        view.setOnClickListener {
            dialog.dismiss()
        }
        tvQq.setOnClickListener {
            // The dialog closes before the copy is attempted. Any exception from the clipboard or
            // the toast is caught and printed, so a failed copy shows no toast and leaves the
            // dialog closed.
            dialog.dismiss()
            try {
                ClipboardUtils.copyText("1234567890")
                ToastUtil.showShort("复制成功")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 显示位置编辑弹窗
     * @param activity 当前 FragmentActivity
     * @param editClick   编辑回调
     * @param deleteClick 删除回调
     * @return 创建的 Dialog 实例
     */
    fun showLocationEditDialog(
        activity: FragmentActivity,
        editClick: () -> Unit,
        deleteClick: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, com.cssq.base.R.style.NormalDialogStyle)
        val binding = DialogLocationEditBinding.inflate(activity.layoutInflater)
        binding.layoutCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.layoutUpdate.setOnClickListener {
            // Each action runs its callback and then dismisses; layoutCancel only dismisses.
            editClick()
            dialog.dismiss()
        }
        binding.layoutDelete.setOnClickListener {
            deleteClick()
            dialog.dismiss()
        }

        dialog.setContentView(binding.root)
        dialog.window?.let {
            // The window's own attributes object is edited in place and then assigned back to
            // itself. Re-assigning is what makes the window apply the new width and height.
            it.attributes.width = MATCH_PARENT
            it.attributes.height = WRAP_CONTENT
            it.attributes = it.attributes
        }
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 显示普通位置编辑弹窗
     * @param activity        当前 FragmentActivity
     * @param editClick        编辑标题回调
     * @param editAddressClick 编辑地址回调
     * @param deleteClick      删除回调
     * @return 创建的 Dialog 实例
     */
    fun showNormalLocationEditDialog(
        activity: FragmentActivity,
        editClick: (String) -> Unit,
        editAddressClick: () -> Unit,
        deleteClick: () -> Unit
    ): Dialog {
        // This bottom-anchored, full-width sheet offers three actions plus a close icon, and
        // cannot be dismissed by the back key.
        val dialog = Dialog(activity, R.style.FullWeightNormalDialogStyle)
        val binding = DialogNormalLocationEditBinding.inflate(activity.layoutInflater)
        binding.imgClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.layoutUpdate.setOnClickListener {
            editAddressClick()
            dialog.dismiss()
        }
        binding.layoutUpdateTitle.setOnClickListener {
            // Editing the title opens a second dialog before this one is dismissed. editClick
            // receives the text only when the user submits in that second dialog; cancelling there
            // never calls it.
            showEditLocationDialog(activity) { editClick(it) }
            dialog.dismiss()
        }
        binding.layoutDelete.setOnClickListener {
            deleteClick()
            dialog.dismiss()
        }

        dialog.setContentView(binding.root)
        dialog.window?.let { window ->
            val lp = window.attributes
            window.setGravity(Gravity.BOTTOM)
            lp.width = MATCH_PARENT
            lp.height = WRAP_CONTENT
            window.attributes = lp
        }
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 显示严格模式协议确认弹窗（带复选框，必须勾选同意才能继续）
     * @param activity            当前 Activity
     * @param showUserAgreementEntry 为 false 时拒绝按钮文字显示为"退出"
     * @param onAllowClick        用户确认同意的回调
     * @return 创建的 Dialog 实例
     */
    fun showStrictAgreementDialog(
        activity: AdBaseActivity<*, *>,
        showUserAgreementEntry: Boolean,
        onAllowClick: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogAgreementStrictModeBinding.inflate(activity.layoutInflater)

        // Same greeting and businessId rule as showAgreementDialog.
        binding.dearText.text = "欢迎进入绿色公交出行应用!"
        val businessId = AdInit.businessId
        if (businessId.isNotEmpty()) {
            binding.dearText.text = "欢迎进入绿色公交出行应用! ($businessId)"
        }
        // 设置第一段协议文字
        binding.agreementTextFirst.text = SpanHelper.build {
            append("为了绿色公交出行APP的正常运行，APP需要联网并产生数据流量，流量费用具体请资讯当地运营商")
            append("在提供基本业务功能的基础上，为了给用户提供更好的用户体验绿色公交出行APP需要申请获取各个扩展业务功能所必要的个人信息。关于使用个人信息规则，详细请查看隐私政策。 ")
            append("绿色公交出行APP在使用过程中主要业务场景及该场景下会弹出权限的设备信息，您选择可以点击拒绝，但是会影响该权限相关业务场景下功能的使用！ ")
        }
        binding.agreementTextFirst.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementTextFirst.highlightColor = Color.TRANSPARENT

        // 设置第二段协议文字
        binding.agreementText.text = SpanHelper.build {
            append("我已阅读并知晓")
            appendLink("《用户协议》") {
                setForegroundColor(Color.parseColor("#4399EF"))
                onClick {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("url", ProjectJsonConfig.serviceLink)
                    activity.startActivity(intent)
                }
            }
            append("和")
            appendLink("《隐私协议》") {
                setForegroundColor(Color.parseColor("#4399EF"))
                onClick {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("url", ProjectJsonConfig.policyLink)
                    activity.startActivity(intent)
                }
            }
        }
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.highlightColor = Color.TRANSPARENT

        // Unlike showAgreementDialog, the box is never checked automatically. Acceptance requires
        // the user to tick it first, then runs onAllowClick and dismisses immediately with no
        // delay; an unticked box only shows a toast.
        binding.allowButton.setOnClickListener {
            if (binding.checkBox.isChecked) {
                onAllowClick()
                dialog.dismiss()
            } else {
                ToastUtil.showShort("请先阅读并同意协议")
            }
        }
        // Refusing finishes every activity in a snapshot of ProjectConfig.activityList and ends
        // the process, matching showAgreementDialog.
        binding.notAllowButton.setOnClickListener {
            ProjectConfig.activityList.toList().forEachIndexed { _, openActivity -> openActivity.finish() }
            dialog.dismiss()
            exitProcess(0)
        }
        // showUserAgreementEntry only affects the refuse button's label, not its behaviour.
        if (!showUserAgreementEntry) {
            binding.notAllowButton.text = "退出"
        }

        // 加载广告
        if (!AdInit.isBlackAd) {
            activity.adStartFeed(binding.adContent)
        }

        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 显示权限申请提示弹窗
     * @param context 当前 Activity
     * @return 创建的 Dialog 实例
     */
    fun showPermissionTipsDialog(context: Activity): Dialog {
        val dialog = Dialog(context)
        // Only the root view is used, so the binding is held as the general ViewDataBinding type.
        val binding: ViewDataBinding = DialogPermissionTipsBinding.inflate(context.layoutInflater)
        // A transparent window background plus a dim amount of 0.0 leaves the activity behind
        // fully visible and undimmed.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )
        )
        dialog.window?.setDimAmount(0.0f)
        dialog.setContentView(binding.root)
        // This tips dialog has no buttons; it closes via an outside touch or the back key, or
        // through the returned Dialog.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        // The top gravity and the animation style are written to the window attributes after
        // show(), and setAttributes makes the window apply them.
        val attributes = dialog.window?.attributes
        attributes?.gravity = Gravity.TOP
        attributes?.windowAnimations = R.style.MyDialogAnimationCenter
        dialog.window?.setAttributes(attributes)
        return dialog
    }

    /**
     * 显示权限设置引导弹窗
     * @param context       当前 Activity
     * @param permissionEnum 权限枚举类型
     * @param sure           确认回调
     * @return 创建的 Dialog 实例
     */
    fun showPermissionSettingDialog(
        context: Activity,
        permissionEnum: PermissionEnum,
        sure: () -> Unit
    ): Dialog {
        val dialog = Dialog(context)
        val binding = DialogToSetOpenBinding.inflate(context.layoutInflater)

        // 根据权限类型设置提示文案
        when (permissionEnum) {
            PermissionEnum.WRITE_EXTERNAL_STORAGE -> {
                binding.tvPermission.text = "读写权限已关闭，是否前往设置中打开"
            }
            PermissionEnum.READ_EXTERNAL_STORAGE -> {
                binding.tvPermission.text = "存储权限已关闭，是否前往设置中打开"
            }
            PermissionEnum.READ_PHONE_STATE -> {
                binding.tvPermission.text = "读取手机状态权限已关闭，是否前往设置中打开"
            }
            PermissionEnum.CALL_PHONE -> {
                binding.tvPermission.text = "拨打电话权限已关闭，是否前往设置中打开"
            }
            PermissionEnum.READ_CALL_LOG -> {
                binding.tvPermission.text = "读取通话记录权限已关闭，是否前往设置中打开"
            }
            PermissionEnum.READ_CONTACTS -> {
                binding.tvPermission.text = "读取手机联系人权限已关闭，是否前往设置中打开"
            }
            PermissionEnum.ANSWER_PHONE_CALLS -> {
                binding.tvPermission.text = "接听电话权限已关闭，是否前往设置中打开"
            }
            PermissionEnum.CAMERA -> {
                binding.tvPermission.text = "相机权限已关闭，是否前往设置中打开"
            }
            else -> {}
        }
        // The sure callback runs before dismissal. Cancel, an outside touch or the back key only
        // close the dialog without calling anything.
        binding.tvSure.setOnClickListener {
            sure()
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()

        }
        // Only the background is made transparent here, so the default dim behind the dialog still
        // applies.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )
        )
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }
}
