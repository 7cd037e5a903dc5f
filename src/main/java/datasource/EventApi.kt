package datasource

import debug.DebugConfig

/**
 * The visitor property remote data source.
 */
class EventApi(val service: VisitorPropertyService, val debugConfig: DebugConfig) {
    /**
     * Injected through VisitorPropertyRemoteDataSource_Factory, which resolves its provider per
     * instance.
     */
    interface VisitorPropertyService
}
