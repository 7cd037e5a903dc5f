/*
 * Builds a text-answer card from its layout. configure shows the parameters' text, or the question
 * when the text is null, makes the field multi-line for the multi-line type, and wires the send
 * button so the typed text goes to the host. The powered-by mark is set visible or gone through
 * PoweredByHelper.
 */
package q0

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.screeb.sdk.R
import com.vanniktech.emoji.EmojiTextView
import e0.WidgetParameters
import h0.WidgetType
import m0.WidgetHost
import r0.PoweredByHelper

/**
 * A text card: the question, a field and a send button; a multi-line card takes several lines.
 */
class TextWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    val messageText: EmojiTextView
    val input: EditText
    val submit: Button

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_screeb_card_widget_text, this, true)
        messageText = findViewById(R.id.screeb_message_text)
        input = findViewById(R.id.screeb_widget_text_input)
        submit = findViewById(R.id.screeb_widget_text_submit)
    }

    fun configure(
        parameters: WidgetParameters,
        listener: WidgetHost,
        channelId: String,
        surveyId: String,
        showPoweredBy: Boolean,
        applyNavBarPadding: Boolean
    ) {
        messageText.text = parameters.text ?: parameters.question
        if (parameters.type == WidgetType.TEXT_MULTI) {
            // Adds the multi-line flag to the text class so the field accepts line breaks.
            input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            // Other types keep the layout's own input settings.
            input.minLines = 3
        }
        submit.setOnClickListener {
            val text = input.text.toString()
            // Blank or whitespace-only text is ignored and the button stays enabled.
            if (text.isNotBlank()) {
                // Disabled before sending so a second tap cannot submit the same text; nothing in
                // this class enables it again.
                submit.isEnabled = false
                listener.submitText(text)
            }
        }
        // PoweredByHelper decides visibility from showPoweredBy alone; the ids and language pass
        // through.
        PoweredByHelper.setupPoweredBy(showPoweredBy, channelId, surveyId, context, parameters.language, findViewById<View>(R.id.screebPoweredBy))
    }
}
