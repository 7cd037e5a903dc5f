package app.usecase

import java.util.Date

/**
 * Utility object responsible for validating event properties map.
 */
object PropertyValidator {

    /**
     * Validates a map of properties.
     *
     * Conditions for validity:
     * - The map can be null or empty.
     * - Total number of properties should not exceed 1000.
     * - Each non-null property value must be of a supported type: String, Int, Float, Double, Boolean, or Date.
     *
     * @param properties Map of property names to values (nullable).
     * @return true if properties are valid, false otherwise.
     */
    @JvmStatic
    fun isValidProperties(properties: HashMap<String, Any?>?): Boolean {
        // Check if the number of properties exceeds the maximum allowed
        return when {
            (properties?.size ?: 0) > 1000 -> false
            // Iterate over all properties and validate each value's type
            properties != null -> {
                // Only values are checked, never keys; Long, Short and nested maps or lists count
                // as invalid.
                properties.values.all { value ->
                    value == null ||
                            value is String ||
                            value is Int ||
                            value is Float ||
                            value is Double ||
                            value is Boolean ||
                            value is Date
                }
            }
            else -> true // If properties is null, consider it valid
        }
    }
}
