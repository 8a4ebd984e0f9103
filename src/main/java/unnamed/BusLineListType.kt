/*
 * Captures the generic list type for Gson deserialization of saved bus lines.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.tellenix.mobiletravel.repository.bean.BusLineBean

class BusLineListType : TypeToken<MutableList<BusLineBean>>()
