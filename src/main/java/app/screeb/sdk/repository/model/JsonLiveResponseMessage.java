/*
 * Moshi binding for a message from the live server: its type and, in widget, the fields of the
 * next widget to show. @Json maps the snake_case keys onto the camel-case fields.
 */
package app.screeb.sdk.repository.model;

import app.screeb.sdk.survey.model.WidgetViewButton;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * A message from the live server: the next widget of the survey.
 */
public final class JsonLiveResponseMessage {
    public String type;
    public Widget widget;

    public static final class Widget {
        public String type;
        public String question;
        public String description;
        public String color;
        /**
         * Read from the JSON key image_url.
         */
        @Json(name = "image_url")
        public String imageUrl;
        public String title;
        public String subtitle;
        public String position;
        /**
         * Each entry is decoded into a WidgetViewButton.
         */
        public List<WidgetViewButton> buttons;
        public String text;
        public String language;
        /**
         * Read from the JSON key button_style.
         */
        @Json(name = "button_style")
        public String buttonStyle;
    }
}
