/*
 * Declares no members; implementing it requires no methods.
 */
package m0

interface SurveyEventListener
