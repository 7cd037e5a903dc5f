/*
 * Moshi adapter that writes a java.util.Date as an ISO-8601 instant string and parses one back;
 * JsonPropertiesAdapter uses it for date properties.
 */
package app.screeb.sdk.repository.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant

/**
 * A java.util.Date as its ISO-8601 instant.
 */
class JsonDateAdapter {
    @ToJson
    fun toJson(date: Date): String = DateTimeUtils.toInstant(date).toString()

    /**
     * A Date holds milliseconds, so any finer part of a parsed instant is dropped.
     */
    @FromJson
    fun fromJson(json: String): Date = DateTimeUtils.toDate(Instant.parse(json))
}
