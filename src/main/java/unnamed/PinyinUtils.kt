/*
 * Converts text to pinyin without tones, one character at a time.
 */
package unnamed

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

object PinyinUtils {
    /**
     * WITH_V writes ü as v, so 绿 becomes "lv".
     */
    private val format = HanyuPinyinOutputFormat().apply {
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    /** 多音字在地名中的读音（重庆、厦门、长沙、蚌埠、六安、成都） */
    private val placeReadings = mapOf('重' to "chong", '厦' to "xia", '长' to "chang", '蚌' to "beng", '六' to "lu", '都' to "du")

    /** 汉字转不带声调的拼音，其它字符照抄，例如 "北京市" → "beijingshi" */
    fun toPinyin(s: String): String = buildString {
        // Place readings take priority over the library. A non-Chinese character gets null from
        // pinyin4j and is kept as it is. Otherwise the first reading is used.
        s.forEach { c -> append(placeReadings[c] ?: PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull() ?: c) }
    }
}
