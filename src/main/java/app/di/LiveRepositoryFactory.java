/*
 * Supplies LiveRepositoryImpl instances for Dagger. Seven providers arrive through the
 * constructor: the LiveApi, Moshi adapters for received and sent live messages, cache and data
 * store repositories, a threetenbp Clock and debug settings. The SdkEventSource provider is taken
 * from the shared factory instance instead. get() resolves all eight providers and constructs a
 * new repository on each call.
 */
package app.di;

import app.screeb.sdk.repository.model.JsonLiveResponseMessage;
import app.screeb.sdk.repository.model.JsonSendLive;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;

import debug.DebugConfig;

import javax.inject.Provider;

import net.LiveApi;

import org.threeten.bp.Clock;

import storage.CacheRepository;
import storage.DataStoreRepository;

public final class LiveRepositoryFactory implements Factory<LiveRepositoryImpl> {
    public final Provider<LiveApi> liveApi;
    public final Provider<JsonAdapter<JsonLiveResponseMessage>> messageAdapter;
    public final Provider<JsonAdapter<JsonSendLive>> sendLiveAdapter;
    public final Provider<CacheRepository> cacheRepository;
    /**
     * Assigned from the shared SdkEventSourceFactory instance, never from a caller.
     */
    public final Provider<SdkEventSource> eventSource;
    public final Provider<Clock> clock;
    public final Provider<DataStoreRepository> dataStoreRepository;
    public final Provider<DebugConfig> debugConfig;

    /**
     * Parameter order differs from the field order because eventSource is absent here, so clock
     * directly follows cacheRepository.
     */
    public LiveRepositoryFactory(Provider<LiveApi> liveApi, Provider<JsonAdapter<JsonLiveResponseMessage>> messageAdapter, Provider<JsonAdapter<JsonSendLive>> sendLiveAdapter, Provider<CacheRepository> cacheRepository, Provider<Clock> clock, Provider<DataStoreRepository> dataStoreRepository, Provider<DebugConfig> debugConfig) {
        this.liveApi = liveApi;
        this.messageAdapter = messageAdapter;
        this.sendLiveAdapter = sendLiveAdapter;
        this.cacheRepository = cacheRepository;
        this.eventSource = SdkEventSourceFactory.SdkEventSourceHolder.INSTANCE;
        this.clock = clock;
        this.dataStoreRepository = dataStoreRepository;
        this.debugConfig = debugConfig;
    }

    @Override
    public LiveRepositoryImpl get() {
        return provideInstance(liveApi, messageAdapter, sendLiveAdapter, cacheRepository, eventSource, clock, dataStoreRepository, debugConfig);
    }

    private static LiveRepositoryImpl provideInstance(Provider<LiveApi> liveApi, Provider<JsonAdapter<JsonLiveResponseMessage>> messageAdapter, Provider<JsonAdapter<JsonSendLive>> sendLiveAdapter, Provider<CacheRepository> cacheRepository, Provider<SdkEventSource> eventSource, Provider<Clock> clock, Provider<DataStoreRepository> dataStoreRepository, Provider<DebugConfig> debugConfig) {
        // Argument order follows the LiveRepositoryImpl constructor, with the event source placed
        // between the cache repository and the clock.
        return new LiveRepositoryImpl(liveApi.get(), messageAdapter.get(), sendLiveAdapter.get(), cacheRepository.get(), eventSource.get(), clock.get(), dataStoreRepository.get(), debugConfig.get());
    }
}
