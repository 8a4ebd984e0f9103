/*
 * Splits bus line names into a line name and a direction, accepting ASCII or full-width brackets.
 */
package unnamed

/** 高德线路名如 "1路(老山--四惠)"：线路名 "1路"，方向（终点站）"四惠" */
object BusLineNameFormatter {
    private fun plain(name: String?) = (name ?: "").replace('（', '(').replace('）', ')')

    fun formatName(name: String?): String = plain(name).substringBefore('(').trim()

    /**
     * With no brackets the direction is "". With no "--" the whole bracket text is used, so
     * "1路(环线)" gives "环线".
     */
    fun formatDirection(name: String?): String =
        plain(name).substringAfter('(', "").substringBefore(')').substringAfterLast("--").trim()
}
