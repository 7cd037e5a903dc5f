/*
 * Supplies a new Repository, built with no arguments, on each get(). Holder keeps one shared
 * factory instance for wiring.
 */
package app.command.model;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<Repository> {
    @Override
    public final Repository get() {
        return new Repository();
    }

    public static final class Holder {
        public static final RepositoryFactory INSTANCE = new RepositoryFactory();
    }
}
