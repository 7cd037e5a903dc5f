/*
 * Bridges the live session to the screen: start() shows each incoming widget, and the other
 * methods send answers, submits and dismissals as session commands.
 */
package model

import app.screeb.sdk.repository.model.JsonLiveResponseMessage
import e0.WidgetParameters
import h0.WidgetType
import javax.inject.Provider
import sessions.SessionStore
import storage.CacheRepository
import ui.ViewState

/**
 * The display use case: the live session of the survey on screen, whose widgets the renderer
 * shows.
 */
class Gateway(
    private val sessionStore: SessionStore,
    val cacheRepository: CacheRepository,
    private val viewState: Provider<ViewState>
) {
    fun start() {
        // ViewState is fetched from its provider per message, so the renderer current at that
        // moment gets the widget; messages without a widget are skipped.
        sessionStore.start { message -> message.widget?.let { viewState.get().showWidget(parameters(it)) } }
    }

    private fun parameters(widget: JsonLiveResponseMessage.Widget) = WidgetParameters(
        WidgetType.valueOf(widget.type.uppercase()), widget.question, widget.description, widget.color,
        widget.imageUrl, widget.title, widget.subtitle, widget.position, widget.buttons, widget.text,
        widget.language, widget.buttonStyle
    )

    fun answer(option: Int) = sessionStore.send("answer", option = option)

    fun answerText(text: String) = sessionStore.send("text", text = text)

    fun submit() = sessionStore.send("submit")

    fun dismiss(completed: Boolean) = sessionStore.send(if (completed) "complete" else "dismiss")

    fun stop() = sessionStore.stop()
}
