package model

import debug.DebugConfig
import gateway.GatewayClient
import javax.inject.Provider
import session.SessionRepository
import sessions.SessionStore
import storage.CacheRepository
import storage.DataStoreRepository
import ui.ViewState

/**
 * The send-response use case; it holds the survey renderer.
 */
class Model(
    val sessionRepository: SessionRepository,
    val sessionStore: SessionStore,
    val cacheRepository: CacheRepository,
    val viewState: Provider<ViewState>,
    val gatewayClient: GatewayClient,
    val dataStoreRepository: DataStoreRepository,
    val debugConfig: DebugConfig
)
