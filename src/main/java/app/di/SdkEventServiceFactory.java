/*
 * Creates a new VisitorPropertyRepositoryImpl on every get(), passing it the EventApi obtained
 * from the single injected provider at call time.
 */
package app.di;

import dagger.internal.Factory;

import datasource.EventApi;

import javax.inject.Provider;

public final class SdkEventServiceFactory implements Factory<VisitorPropertyRepositoryImpl> {
    public final Provider<EventApi> eventApi;

    public SdkEventServiceFactory(Provider<EventApi> eventApi) {
        this.eventApi = eventApi;
    }

    @Override
    public VisitorPropertyRepositoryImpl get() {
        return provideInstance(eventApi);
    }

    private static VisitorPropertyRepositoryImpl provideInstance(Provider<EventApi> eventApi) {
        return new VisitorPropertyRepositoryImpl(eventApi.get());
    }
}
