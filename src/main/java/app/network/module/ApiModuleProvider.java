/*
 * Supplies a new TargetCacheRepositoryImpl, typed as TargetCacheRepository, on every get().
 */
package app.network.module;

import app.di.TargetCacheRepositoryImpl;

import target.TargetCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModuleProvider implements Factory<TargetCacheRepository> {
    public final ApiModule module;

    public ApiModuleProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public TargetCacheRepository get() {
        // checkNotNullFromProvides throws on null, but a newly constructed object is never null,
        // so this check passes.
        return Preconditions.checkNotNullFromProvides(new TargetCacheRepositoryImpl());
    }
}
