package datasource

import debug.DebugConfig

/**
 * The response remote data source.
 */
class EventStore(val service: ResponseService, val debugConfig: DebugConfig) {
    /**
     * Injected through ResponseRemoteDataSource_Factory, which resolves its provider per instance.
     */
    interface ResponseService
}
