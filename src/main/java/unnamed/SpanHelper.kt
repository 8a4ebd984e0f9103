package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** 拼接文字，链接部分可点击（TextView 需设置 LinkMovementMethod） */
object SpanHelper {
    fun build(block: Builder.() -> Unit): CharSequence = Builder().apply(block).text

    class Builder {
        val text = SpannableStringBuilder()

        fun append(part: CharSequence) {
            text.append(part)
        }

        fun appendLink(part: String, block: Link.() -> Unit) {
            val link = Link().apply(block)
            val start = text.length
            text.append(part)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    link.click?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = link.color ?: ds.linkColor
                    ds.isUnderlineText = false
                }
            }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    class Link {
        internal var color: Int? = null
        internal var click: (() -> Unit)? = null

        fun setForegroundColor(color: Int) {
            this.color = color
        }

        fun onClick(block: () -> Unit) {
            click = block
        }
    }
}
