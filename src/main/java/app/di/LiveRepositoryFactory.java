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

/**
 * Produces LiveRepositoryImpl. Seven providers come from the caller, while the SdkEventSource
 * provider is fixed to the shared stateless factory.
 */
public final class LiveRepositoryFactory implements Factory<LiveRepositoryImpl> {
    public final Provider<LiveApi> liveApi;
    public final Provider<JsonAdapter<JsonLiveResponseMessage>> messageAdapter;
    public final Provider<JsonAdapter<JsonSendLive>> sendLiveAdapter;
    public final Provider<CacheRepository> userStore;
    public final Provider<SdkEventSource> sessionStore;
    public final Provider<Clock> clock;
    public final Provider<DataStoreRepository> deviceStore;
    public final Provider<DebugConfig> configStore;

    /**
     * The constructor takes no SdkEventSource provider; that slot is filled internally, so callers
     * pass seven arguments, not eight.
     */
    public LiveRepositoryFactory(Provider<LiveApi> liveApi, Provider<JsonAdapter<JsonLiveResponseMessage>> messageAdapter, Provider<JsonAdapter<JsonSendLive>> sendLiveAdapter, Provider<CacheRepository> userStore, Provider<Clock> clock, Provider<DataStoreRepository> deviceStore, Provider<DebugConfig> configStore) {
        this.liveApi = liveApi;
        this.messageAdapter = messageAdapter;
        this.sendLiveAdapter = sendLiveAdapter;
        this.userStore = userStore;
        // SdkEventSource has no dependencies, so the shared holder factory is used instead of an
        // injected provider.
        this.sessionStore = SdkEventSourceFactory.SdkEventSourceHolder.INSTANCE;
        this.clock = clock;
        this.deviceStore = deviceStore;
        this.configStore = configStore;
    }

    @Override
    public LiveRepositoryImpl get() {
        return provideInstance(liveApi, messageAdapter, sendLiveAdapter, userStore, sessionStore, clock, deviceStore, configStore);
    }

    /**
     * Order must match the LiveRepositoryImpl constructor, with the event source placed between
     * the cache repository and the clock.
     */
    private static LiveRepositoryImpl provideInstance(Provider<LiveApi> liveApi, Provider<JsonAdapter<JsonLiveResponseMessage>> messageAdapter, Provider<JsonAdapter<JsonSendLive>> sendLiveAdapter, Provider<CacheRepository> userStore, Provider<SdkEventSource> sessionStore, Provider<Clock> clock, Provider<DataStoreRepository> deviceStore, Provider<DebugConfig> configStore) {
        return new LiveRepositoryImpl(liveApi.get(), messageAdapter.get(), sendLiveAdapter.get(), userStore.get(), sessionStore.get(), clock.get(), deviceStore.get(), configStore.get());
    }
}
