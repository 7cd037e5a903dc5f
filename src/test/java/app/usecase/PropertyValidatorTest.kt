/*
 * Pins down what PropertyValidator accepts: null, an empty map, and maps of up to 1000 entries
 * whose values are String, Int, Float, Double, Boolean, Date or null. It refuses 1001 entries, a
 * Long value and a nested map.
 */
package app.usecase

import java.util.Date
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PropertyValidatorTest {
    @Test
    fun limitsAndTypesOfProperties() {
        assertTrue(PropertyValidator.isValidProperties(null))
        assertTrue(PropertyValidator.isValidProperties(hashMapOf()))
        assertTrue(
            PropertyValidator.isValidProperties(
                hashMapOf("s" to "x", "i" to 1, "f" to 1f, "d" to 1.0, "b" to true, "date" to Date(), "n" to null)
            )
        )
        assertTrue(PropertyValidator.isValidProperties(HashMap((1..1000).associate { "k$it" to it })))
        // 1000 entries pass and 1001 fail, so the limit is inclusive at 1000.
        assertFalse(PropertyValidator.isValidProperties(HashMap((1..1001).associate { "k$it" to it })))
        assertFalse(PropertyValidator.isValidProperties(hashMapOf("long" to 1L)))
        assertFalse(PropertyValidator.isValidProperties(hashMapOf("nested" to mapOf("a" to 1))))
    }
}
