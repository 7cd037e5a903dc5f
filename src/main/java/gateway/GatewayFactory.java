/*
 * Creates a new GatewayClient per get(). Holder keeps one stateless factory, which
 * ProcessorFactory uses instead of an injected provider.
 */
package gateway;

import dagger.internal.Factory;

public final class GatewayFactory implements Factory<GatewayClient> {
    @Override
    public final GatewayClient get() {
        return new GatewayClient();
    }

    public static final class Holder {
        public static final GatewayFactory INSTANCE = new GatewayFactory();
    }
}
