/*
 * Moshi adapter for event property maps. It writes each entry according to its runtime type into
 * one JSON object, and reads an object back into a HashMap. Whole-number values come back as Int
 * or Long rather than Double.
 */
package app.screeb.sdk.repository.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Date

/**
 * An event's properties: strings, numbers, booleans, dates (as ISO-8601 instants), and maps and
 * lists as JSON objects and arrays; whole numbers read back as Int or Long.
 */
class JsonPropertiesAdapter {
    private val dates = JsonDateAdapter()

    @ToJson
    fun toJson(writer: JsonWriter, properties: HashMap<String, Any?>) {
        writer.beginObject()
        for ((name, value) in properties) {
            writer.name(name)
            when (value) {
                null -> writer.nullValue()
                is Boolean -> writer.value(value)
                is Number -> writer.value(value)
                is Date -> writer.value(dates.toJson(value))
                is Map<*, *>, is Collection<*> -> writer.jsonValue(value)
                else -> writer.value(value.toString())
            }
        }
        writer.endObject()
    }

    @FromJson
    fun fromJson(reader: JsonReader): HashMap<String, Any?> {
        val properties = HashMap<String, Any?>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            // readJsonValue yields every number as a Double, so only top-level values are
            // converted; numbers inside nested maps or lists stay Double.
            properties[name] = when (val value = reader.readJsonValue()) {
                is Double -> if (value % 1.0 == 0.0) {
                    // For example, 3.0 becomes Int 3, 3.0E10 exceeds the Int range and becomes
                    // Long 30000000000, and 3.5 stays a Double.
                    if (value.toLong() in Int.MIN_VALUE..Int.MAX_VALUE) value.toInt() else value.toLong()
                } else value
                else -> value
            }
        }
        reader.endObject()
        return properties
    }
}
