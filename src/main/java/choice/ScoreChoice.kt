package choice

/**
 * One score of a rating row; answered once the visitor picked it.
 */
data class ScoreChoice(val label: String, var answered: Boolean = false)
