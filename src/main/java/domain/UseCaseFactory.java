/*
 * Builds a LiveSurveyController around a Gateway resolved on each get(). Every controller gets
 * whatever Gateway instance the provider returns at that moment.
 */
package domain;

import model.Gateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory<LiveSurveyController> {
    public final Provider<Gateway> gateway;

    public UseCaseFactory(Provider<Gateway> gateway) {
        this.gateway = gateway;
    }

    @Override
    public final LiveSurveyController get() {
        Gateway gateway = this.gateway.get();
        return new LiveSurveyController(gateway);
    }
}
