/*
 * Checks SlotArray's indexed storage and an ObservableProperty delegate that can veto a write.
 */
package app.slots

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import properties.ObservableProperty
import kotlin.reflect.KProperty

class SlotsAndPropertiesTest {
    @Test
    fun slotArrayCountsAndIteratesFilledSlots() {
        val slots = SlotArray<String>()
        slots[3] = "a"
        slots[50] = "b"
        // Writing index 3 again replaces its value, so two slots are filled, and iteration goes by
        // index: c at 3 before b at 50.
        slots[3] = "c"
        assertEquals(2, slots.size)
        assertEquals(listOf("c", "b"), slots.toList())
        // An index never written reads as null rather than throwing.
        assertNull(slots[100])
    }

    @Test
    fun observablePropertyVetoesAndReports() {
        val changes = mutableListOf<String>()
        var level: Int by object : ObservableProperty<Int>(1) {
            // Negative values are vetoed, so level keeps 5 and afterChange records only the
            // accepted write.
            override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int) = newValue >= 0
            override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
                changes += "${property.name}: $oldValue -> $newValue"
            }
        }
        level = 5
        level = -1
        assertEquals(5, level)
        assertEquals(listOf("level: 1 -> 5"), changes)
    }
}
