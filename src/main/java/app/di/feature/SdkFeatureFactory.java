package app.di.feature;

import target.TargetCacheRepository;

import dagger.internal.Factory;

import debug.DebugConfig;

import javax.inject.Provider;

import model.EventRepository;

import storage.CacheRepository;
import storage.DataStoreRepository;

import store.StoreEight;
import store.StoreFive;
import store.StoreFour;
import store.StoreOne;
import store.StoreOneFactory;
import store.StoreSeven;
import store.StoreSix;
import store.StoreThree;
import store.StoreThreeFactory;
import store.StoreTwo;
import store.StoreTwoFactory;

/**
 * Produces FeatureInteractor from thirteen dependencies. Callers pass ten providers; StoreOne, StoreTwo
 * and StoreThree come from their own shared holder factories.
 */
public final class SdkFeatureFactory implements Factory<FeatureInteractor> {
    public final Provider<TargetCacheRepository> sessionRepo;
    public final Provider<CacheRepository> userRepo;
    public final Provider<EventRepository> eventRepo;
    public final Provider<StoreOne> storeOne;
    public final Provider<StoreTwo> storeTwo;
    public final Provider<StoreThree> storeThree;
    public final Provider<StoreFour> storeFour;
    public final Provider<StoreFive> storeFive;
    public final Provider<StoreSix> storeSix;
    public final Provider<StoreSeven> storeSeven;
    public final Provider<StoreEight> storeEight;
    public final Provider<DataStoreRepository> storeNine;
    public final Provider<DebugConfig> storeTen;

    /**
     * The parameter list omits storeOne through storeThree, so positions differ from the field
     * list; pass storeFour onward in the order shown.
     */
    public SdkFeatureFactory(Provider<TargetCacheRepository> sessionRepo, Provider<CacheRepository> userRepo, Provider<EventRepository> eventRepo, Provider<StoreFour> storeFour, Provider<StoreFive> storeFive, Provider<StoreSix> storeSix, Provider<StoreSeven> storeSeven, Provider<StoreEight> storeEight, Provider<DataStoreRepository> storeNine, Provider<DebugConfig> storeTen) {
        this.sessionRepo = sessionRepo;
        this.userRepo = userRepo;
        this.eventRepo = eventRepo;
        // These three stores are taken from static holder factories rather than injected, so they
        // cannot be substituted through this constructor.
        this.storeOne = StoreOneFactory.StoreOneHolder.INSTANCE;
        this.storeTwo = StoreTwoFactory.StoreTwoHolder.INSTANCE;
        this.storeThree = StoreThreeFactory.StoreThreeHolder.INSTANCE;
        this.storeFour = storeFour;
        this.storeFive = storeFive;
        this.storeSix = storeSix;
        this.storeSeven = storeSeven;
        this.storeEight = storeEight;
        this.storeNine = storeNine;
        this.storeTen = storeTen;
    }

    @Override
    public FeatureInteractor get() {
        return provideInstance(sessionRepo, userRepo, eventRepo, storeOne, storeTwo, storeThree, storeFour, storeFive, storeSix, storeSeven, storeEight, storeNine, storeTen);
    }

    /**
     * Every provider except eventRepo is resolved here; FeatureInteractor receives eventRepo as a
     * Provider so it can obtain the repository lazily or repeatedly. Order must match the
     * FeatureInteractor constructor, with the ten stores following the three repositories.
     */
    private static FeatureInteractor provideInstance(Provider<TargetCacheRepository> sessionRepo, Provider<CacheRepository> userRepo, Provider<EventRepository> eventRepo, Provider<StoreOne> storeOne, Provider<StoreTwo> storeTwo, Provider<StoreThree> storeThree, Provider<StoreFour> storeFour, Provider<StoreFive> storeFive, Provider<StoreSix> storeSix, Provider<StoreSeven> storeSeven, Provider<StoreEight> storeEight, Provider<DataStoreRepository> storeNine, Provider<DebugConfig> storeTen) {
        // The event repository provider itself is handed over, not a resolved instance.
        return new FeatureInteractor(sessionRepo.get(), userRepo.get(), eventRepo, storeOne.get(), storeTwo.get(), storeThree.get(), storeFour.get(), storeFive.get(), storeSix.get(), storeSeven.get(), storeEight.get(), storeNine.get(), storeTen.get());
    }
}
