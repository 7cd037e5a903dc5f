package datasource

import debug.DebugConfig

/**
 * The version config remote data source.
 */
class UserStore(val service: VersionConfigService, val debugConfig: DebugConfig) {
    /**
     * Injected through VersionConfigRemoteDataSource_Factory, which resolves its provider per
     * instance.
     */
    interface VersionConfigService
}
