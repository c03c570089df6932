/*
 * Removes one element from a JSON array by copying its JSONObject entries into a list, dropping
 * the one at idx and building a new array, so the input array is left unchanged.
 */
package co.syvitro.opal.sdk.util.helper

import org.json.JSONArray
import org.json.JSONObject

object JSONHelper {
  private fun asList(ja: JSONArray): MutableList<JSONObject> {
    val len = ja.length()
    val list = ArrayList<JSONObject>(len)
    for (i in 0 until len) {
      ja.optJSONObject(i)?.let { element ->
        list += element
      }
    }
    return list
  }

  // returns a new JSON array
  fun remove(idx: Int, from: JSONArray): JSONArray {
    val list = asList(from)
    list.removeAt(idx)
    val ja = JSONArray()
    for (element in list) ja.put(element)
    return ja
  }
}
