/*
 * Removes every whitespace run, inner ones too: " 天安门 东 " becomes "天安门东".
 */
package unnamed

object StringHelper {
    /** 站名去掉首尾及中间的空白 */
    fun normalize(s: String): String = s.replace(Regex("\\s+"), "")
}
