/*
 * Checks that the filtering sequence keeps only matching elements in their order, and that
 * flat-mapping a transformed sequence adds nothing for the empty string's empty list.
 */
package sequence

import org.junit.Assert.assertEquals
import org.junit.Test

class SequenceTest {
    @Test
    fun filterSkipsNonMatchingElementsAndFlatMapFlattens() {
        assertEquals(listOf(2, 4), FilteringSequence(sequenceOf(1, 2, 3, 5, 4)) { it % 2 == 0 }.toList())

        val letters = TransformingSequence(sequenceOf("ab", "", "c")) { it.toList() }.flatMap { it.iterator() }
        assertEquals(listOf('a', 'b', 'c'), letters.toList())
    }
}
