/*
 * Supplies LiveConfigImpl instances built from a LiveConfigApi, event and session DAOs, an
 * SdkEventSource and two Moshi adapters for string-keyed object maps. Five providers come in
 * through the constructor, while the event source provider is fixed to a shared factory instance.
 * Each get() resolves all six providers and constructs a new LiveConfigImpl.
 */
package app.di;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;

import dao.EventDao;
import dao.SessionDao;

import datasource.LiveConfigApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class LiveConfigFactory implements Factory<LiveConfigImpl> {
    public final Provider<LiveConfigApi> liveApi;
    public final Provider<EventDao> eventDao;
    public final Provider<SessionDao> sessionDao;
    public final Provider<SdkEventSource> eventSource;
    public final Provider<JsonAdapter<HashMap<String, Object>>> hashMapAdapter;
    public final Provider<JsonAdapter<Map<String, Object>>> mapAdapter;

    public LiveConfigFactory(Provider<LiveConfigApi> liveApi, Provider<EventDao> eventDao, Provider<SessionDao> sessionDao, Provider<JsonAdapter<HashMap<String, Object>>> hashMapAdapter, Provider<JsonAdapter<Map<String, Object>>> mapAdapter) {
        this.liveApi = liveApi;
        this.eventDao = eventDao;
        this.sessionDao = sessionDao;
        // This is not a constructor parameter. The shared SdkEventSourceFactory instance serves as
        // the provider, and its get() builds a new SdkEventSource on every call.
        this.eventSource = SdkEventSourceFactory.SdkEventSourceHolder.INSTANCE;
        this.hashMapAdapter = hashMapAdapter;
        this.mapAdapter = mapAdapter;
    }

    @Override
    public LiveConfigImpl get() {
        return provideInstance(liveApi, eventDao, sessionDao, eventSource, hashMapAdapter, mapAdapter);
    }

    private static LiveConfigImpl provideInstance(Provider<LiveConfigApi> liveApi, Provider<EventDao> eventDao, Provider<SessionDao> sessionDao, Provider<SdkEventSource> eventSource, Provider<JsonAdapter<HashMap<String, Object>>> hashMapAdapter, Provider<JsonAdapter<Map<String, Object>>> mapAdapter) {
        return new LiveConfigImpl(liveApi.get(), eventDao.get(), sessionDao.get(), eventSource.get(), hashMapAdapter.get(), mapAdapter.get());
    }
}
