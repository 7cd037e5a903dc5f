/*
 * Declares no members, so implementing it requires and adds no methods.
 */
package h0

interface CardEventListener
