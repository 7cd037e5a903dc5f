/*
 * Builds a new Presenter on each get() from a resolved cache and a controller provider.
 */
package auth;

import domain.LiveSurveyController;
import storage.CacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<Presenter> {
    public final Provider<LiveSurveyController> liveSurveyController;
    public final Provider<CacheRepository> cacheRepository;

    public PresenterFactory(Provider<LiveSurveyController> liveSurveyController, Provider<CacheRepository> cacheRepository) {
        this.liveSurveyController = liveSurveyController;
        this.cacheRepository = cacheRepository;
    }

    @Override
    public final Presenter get() {

        // handed over as a provider, not resolved here
        Provider<LiveSurveyController> controller = this.liveSurveyController;
        CacheRepository repository = this.cacheRepository.get();

        // Because the controller stays a provider, a Presenter is built without building
        // LiveSurveyController or its Gateway. With the factories here, ViewState resolves Session
        // and Session resolves Presenter, while the Gateway behind the controller takes a
        // ViewState provider. These deferred handles keep that chain from being built all at once.
        return new Presenter(controller, repository);
    }
}
