package q0

/**
 * A choice card is a buttons card: the same configure and the same single choice.
 */
typealias ChoiceWidgetView = NpsWidgetView
