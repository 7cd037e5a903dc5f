/*
 * An empty, stateless type with an injectable no-argument constructor.
 */
package app.di;

import javax.inject.Inject;

public final class SdkEventSource {
    @Inject
    public SdkEventSource() {
    }
}
