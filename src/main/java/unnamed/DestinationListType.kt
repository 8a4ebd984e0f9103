/*
 * Captures the generic list type for Gson deserialization of saved destinations.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean

class DestinationListType : TypeToken<MutableList<SearchDestinationBean>>()
