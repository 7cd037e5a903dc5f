package app.screeb.sdk.repository.model;

import com.squareup.moshi.Json;

import org.threeten.bp.ZonedDateTime;

/**
 * A message to the live server: a session start, an answer, a submission or a dismissal.
 */
public final class JsonSendLive {
    public String type;
    @Json(name = "channel_id")
    public String channelId;
    @Json(name = "survey_id")
    public String surveyId;
    @Json(name = "user_id")
    public String userId;
    @Json(name = "api_key")
    public String apiKey;
    /**
     * Integer so that an unset option stays null and, by Moshi's default, is omitted rather than
     * sent as 0.
     */
    public Integer option;
    public String text;
    public ZonedDateTime date;
}
