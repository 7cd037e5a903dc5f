package gateway

/**
 * The response use case's gateway client.
 */
class GatewayClient
