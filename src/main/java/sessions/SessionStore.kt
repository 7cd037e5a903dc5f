package sessions

import app.screeb.sdk.repository.model.JsonLiveResponseMessage

/**
 * The live survey repository: one live session, for the survey on screen.
 */
interface SessionStore {
    /** Opens the live session; each message from the server reaches onMessage. */
    fun start(onMessage: (JsonLiveResponseMessage) -> Unit)

    /**
     * Both option and text default to null; pass only what the message type uses.
     */
    fun send(type: String, option: Int? = null, text: String? = null)

    fun stop()
}
