/*
 * Assembles a CommandInteractor from eleven injected providers. Each get() call resolves every
 * provider once, in declaration order, and passes the results straight to the constructor. A
 * second call therefore builds a second interactor, and unless the component scopes them, it also
 * builds fresh copies of the Model, ScreenRepository and SyncWorker graphs that the factories in
 * this document produce. No provider is held back as a lazy handle, so everything the interactor
 * needs exists before the interactor itself is created.
 */
package app.command;

import app.command.model.Repository;
import app.di.feature.FeatureInteractor;
import app.di.feature.FeatureRepository;
import app.usecase.EventTracker;
import app.usecase.PendingEventsSender;
import debug.DebugConfig;
import storage.CacheRepository;
import model.Model;
import prefs.Preferences;
import screen.ScreenRepository;
import sync.SyncWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerFactory implements Factory<CommandInteractor> {
    public final Provider<Repository> repository;
    public final Provider<ScreenRepository> screenRepository;
    public final Provider<Model> model;
    public final Provider<SyncWorker> syncWorker;
    public final Provider<FeatureInteractor> featureInteractor;
    public final Provider<FeatureRepository> featureRepository;
    public final Provider<EventTracker> eventTracker;
    public final Provider<PendingEventsSender> pendingEventsSender;
    public final Provider<Preferences> preferences;
    public final Provider<DebugConfig> debugConfig;
    public final Provider<CacheRepository> cacheRepository;

    /**
     * Only stores the providers. Nothing is resolved until get(), so constructing this factory
     * never triggers any other factory's work.
     */
    public ManagerFactory(
            Provider<Repository> repository,
            Provider<ScreenRepository> screenRepository,
            Provider<Model> model,
            Provider<SyncWorker> syncWorker,
            Provider<FeatureInteractor> featureInteractor,
            Provider<FeatureRepository> featureRepository,
            Provider<EventTracker> eventTracker,
            Provider<PendingEventsSender> pendingEventsSender,
            Provider<Preferences> preferences,
            Provider<DebugConfig> debugConfig,
            Provider<CacheRepository> cacheRepository
    ) {
        this.repository = repository;
        this.screenRepository = screenRepository;
        this.model = model;
        this.syncWorker = syncWorker;
        this.featureInteractor = featureInteractor;
        this.featureRepository = featureRepository;
        this.eventTracker = eventTracker;
        this.pendingEventsSender = pendingEventsSender;
        this.preferences = preferences;
        this.debugConfig = debugConfig;
        this.cacheRepository = cacheRepository;
    }

    @Override
    public final CommandInteractor get() {

        // Each provider is asked exactly once per get(). A scoped provider hands back its shared
        // instance, while an unscoped one builds a new object at this point.
        Repository repository = this.repository.get();
        ScreenRepository screenRepository = this.screenRepository.get();
        Model model = this.model.get();
        SyncWorker syncWorker = this.syncWorker.get();
        FeatureInteractor featureInteractor = this.featureInteractor.get();
        FeatureRepository featureRepository = this.featureRepository.get();
        EventTracker eventTracker = this.eventTracker.get();
        PendingEventsSender pendingEventsSender = this.pendingEventsSender.get();
        Preferences preferences = this.preferences.get();
        DebugConfig debugConfig = this.debugConfig.get();
        CacheRepository cacheRepository = this.cacheRepository.get();

        // The eleven values are passed in the same order as the fields are declared, which is the
        // order the CommandInteractor constructor takes them.
        return new CommandInteractor(repository, screenRepository, model, syncWorker, featureInteractor,
                featureRepository, eventTracker, pendingEventsSender, preferences, debugConfig, cacheRepository);
    }
}
