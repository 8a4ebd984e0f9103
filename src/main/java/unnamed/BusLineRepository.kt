/*
 * Forwards history reads and deletes to ThirdBusLineDao with no caching or checks. Both calls
 * suspend and return what the DAO returns, including a null page.
 */
package unnamed

import com.tellenix.mobiletravel.db.dao.ThirdBusLineDao
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean

/**
 * The history of opened lines, over the database.
 */
object BusLineRepository {

    suspend fun deleteBusLine(bean: ThirdBusLineBean) = ThirdBusLineDao.delete(bean)

    /** Page [pageNum] (from 0) of [pageSize] lines, newest first. */
    suspend fun queryBusLines(pageNum: Int, pageSize: Int): List<ThirdBusLineBean>? =
        ThirdBusLineDao.queryPage(pageNum, pageSize)
}
