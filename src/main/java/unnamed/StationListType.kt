/*
 * Captures the generic list type for Gson deserialization of saved stations.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.tellenix.mobiletravel.repository.bean.HomeStationBean

class StationListType : TypeToken<MutableList<HomeStationBean>>()
