package datasource

import debug.DebugConfig

/**
 * The tracking event remote data source.
 */
class LiveConfigApi(val service: TrackingEventService, val debugConfig: DebugConfig) {
    /**
     * Injected through TrackingEventRemoteDataSource_Factory, which resolves its provider per
     * instance.
     */
    interface TrackingEventService
}
