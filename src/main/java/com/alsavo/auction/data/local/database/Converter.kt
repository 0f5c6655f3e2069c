/*
 * Room type converters that store a List<FileEntity> as a JSON array string and read it back. Null
 * maps to null in both directions. Each element goes through Gson and is wrapped with org.json, so
 * the field names follow Gson's naming.
 */
package com.alsavo.auction.data.local.database

import androidx.room.TypeConverter
import com.alsavo.auction.data.model.entity.FileEntity
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

class Converter {
    @TypeConverter
    fun fileEntityFromJsonArray(jsonArray: String?): List<FileEntity>? {
        if (jsonArray == null) {
            return null
        }

        val arrayList = ArrayList<FileEntity>()

        val jsonObjects = JSONArray(jsonArray)


        for (i in 0 until jsonObjects.length()) {

            // An empty array string gives an empty list, and malformed text makes JSONArray throw
            // a JSONException.
            arrayList.add(Gson().fromJson(jsonObjects[i].toString(), FileEntity::class.java))
        }

        return arrayList
    }

    @TypeConverter
    fun fileEntityToJsonArray(entityList: List<FileEntity>?): String? {
        if (entityList == null) {
            return null
        }

        val jsonArray = JSONArray()

        for (entity in entityList) {
            jsonArray.put(JSONObject(Gson().toJson(entity)))
        }

        return jsonArray.toString()
    }

}
