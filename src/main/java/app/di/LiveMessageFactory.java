/*
 * Creates a new LiveMessageImpl on each get(), resolving the single MessageApi provider at call
 * time and passing the result to the constructor.
 */
package app.di;

import dagger.internal.Factory;

import datasource.MessageApi;

import javax.inject.Provider;

public final class LiveMessageFactory implements Factory<LiveMessageImpl> {
    public final Provider<MessageApi> messageApi;

    public LiveMessageFactory(Provider<MessageApi> messageApi) {
        this.messageApi = messageApi;
    }

    @Override
    public LiveMessageImpl get() {
        return provideInstance(messageApi);
    }

    private static LiveMessageImpl provideInstance(Provider<MessageApi> messageApi) {
        return new LiveMessageImpl(messageApi.get());
    }
}
