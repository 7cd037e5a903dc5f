package app.di;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;

import dao.EventDao;
import dao.SessionDao;

import datasource.LiveConfigApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Produces LiveConfigImpl. Callers supply five providers; the SdkEventSource provider is taken
 * from the shared holder.
 */
public final class LiveConfigFactory implements Factory<LiveConfigImpl> {
    public final Provider<LiveConfigApi> liveApi;
    public final Provider<EventDao> messageAdapter;
    public final Provider<SessionDao> sendAdapter;
    public final Provider<SdkEventSource> clockHolder;
    public final Provider<JsonAdapter<HashMap<String, Object>>> mapAdapter;
    public final Provider<JsonAdapter<Map<String, Object>>> hashMapAdapter;

    /**
     * Two JSON adapters differ only in HashMap versus Map type arguments, so keep each bound to
     * its own parameter.
     */
    public LiveConfigFactory(Provider<LiveConfigApi> liveApi, Provider<EventDao> messageAdapter, Provider<SessionDao> sendAdapter, Provider<JsonAdapter<HashMap<String, Object>>> mapAdapter, Provider<JsonAdapter<Map<String, Object>>> hashMapAdapter) {
        this.liveApi = liveApi;
        this.messageAdapter = messageAdapter;
        this.sendAdapter = sendAdapter;
        // SdkEventSource needs no dependencies, so the stateless shared factory supplies it.
        this.clockHolder = SdkEventSourceFactory.SdkEventSourceHolder.INSTANCE;
        this.mapAdapter = mapAdapter;
        this.hashMapAdapter = hashMapAdapter;
    }

    @Override
    public LiveConfigImpl get() {
        return provideInstance(liveApi, messageAdapter, sendAdapter, clockHolder, mapAdapter, hashMapAdapter);
    }

    /**
     * Argument order must match the constructor, with the event source fourth, before both map
     * adapters.
     */
    private static LiveConfigImpl provideInstance(Provider<LiveConfigApi> liveApi, Provider<EventDao> messageAdapter, Provider<SessionDao> sendAdapter, Provider<SdkEventSource> clockHolder, Provider<JsonAdapter<HashMap<String, Object>>> mapAdapter, Provider<JsonAdapter<Map<String, Object>>> hashMapAdapter) {
        return new LiveConfigImpl(liveApi.get(), messageAdapter.get(), sendAdapter.get(), clockHolder.get(), mapAdapter.get(), hashMapAdapter.get());
    }
}
