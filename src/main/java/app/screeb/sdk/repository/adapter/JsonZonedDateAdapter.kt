package app.screeb.sdk.repository.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * A ZonedDateTime as its ISO-8601 date and time with offset.
 */
class JsonZonedDateAdapter {
    @ToJson
    fun toJson(date: ZonedDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(date)

    @FromJson
    fun fromJson(json: String): ZonedDateTime = ZonedDateTime.parse(json, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
