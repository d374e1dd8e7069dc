/*
 * Checks the drawable ID table by reflection. One helper reads a single named static int field,
 * and another gathers every declared field into a map sorted by name. The tests check field
 * modifiers, the shared 0x7F08 upper half, IDs rising strictly with name order, and the exact IDs
 * in two animation frame runs.
 */
package androidx.mediarouter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;

class DrawableTableTest {

    /**
     * getField finds only public fields and throws NoSuchFieldException for an unknown name such
     * as "mr_button"; getInt(null) works because the fields are static.
     */
    private static int id(String name) throws ReflectiveOperationException {
        return R$drawable.class.getField(name).getInt(null);
    }

    /** Every declared field's value, keyed by name in sorted order. */
    private static Map<String, Integer> idsByName() throws ReflectiveOperationException {
        // A TreeMap iterates keys in String order, so the first and last values belong to the
        // alphabetically first and last names.
        Map<String, Integer> ids = new TreeMap<>();
        for (Field field : R$drawable.class.getDeclaredFields()) {
            ids.put(field.getName(), field.getInt(null));
        }
        return ids;
    }

    @Test
    void callerGetsTheIdBehindAName() throws ReflectiveOperationException {
        assertEquals(0x7F080136, R$drawable.mr_button_dark);
        assertEquals(0x7F0800D7, id("ic_mr_button_connecting_00_light"));
        assertThrows(NoSuchFieldException.class, () -> id("mr_button"));
    }

    @Test
    void everyFieldIsAPublicStaticFinalIntOfAnAbstractClass() {
        assertTrue(Modifier.isAbstract(R$drawable.class.getModifiers()));
        int wanted = Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL;
        for (Field field : R$drawable.class.getDeclaredFields()) {
            // Masking keeps only the three wanted bits, so other modifiers such as synthetic do
            // not fail the check; the field name is the failure message.
            assertEquals(wanted, field.getModifiers() & wanted, field.getName());
            assertEquals(int.class, field.getType(), field.getName());
        }
    }

    @Test
    void idsShareThePrefixAndRiseStrictlyWithSortedNames() throws ReflectiveOperationException {
        Map<String, Integer> ids = idsByName();
        assertEquals(0x7F080008, ids.values().iterator().next());
        // Strictly rising IDs also means no two fields share one.
        int previous = 0;
        for (Map.Entry<String, Integer> entry : ids.entrySet()) {
            int value = entry.getValue();
            // Shifting right by 16 keeps the upper half, so 0x7F080136 >>> 16 gives 0x7F08.
            assertEquals(0x7F08, value >>> 16, entry.getKey());
            // Every ID with upper half 0x7F08 is positive, so the starting value of 0 never fails
            // the first comparison.
            assertTrue(value > previous, entry.getKey());
            previous = value;
        }
        assertEquals(0x7F08016B, previous);
    }

    @Test
    void frameRunsHoldTheStepsTheCommentsDescribe() throws ReflectiveOperationException {
        // Collapse frames 00..15, then expand frames 00..15 with no gap.
        for (int i = 0; i < 32; i++) {
            // When i is 16, the name is "ic_group_expand_00" and its ID is 2131230833 + 16.
            String name = String.format("ic_group_%s_%02d", i < 16 ? "collapse" : "expand", i % 16);
            assertEquals(2131230833 + i, id(name), name);
        }
        // Frames 00..30, dark then light one higher, connected then connecting.
        for (String state : new String[] {"connected", "connecting"}) {
            // The connected run ends at 2131230872 + 61 = 2131230933, so connecting starts at the
            // next ID; for frame 3 of the connected run, dark is 2131230878 and light is
            // 2131230879.
            int start = state.equals("connected") ? 2131230872 : 2131230934;
            for (int frame = 0; frame <= 30; frame++) {
                String name = String.format("ic_mr_button_%s_%02d_", state, frame);
                assertEquals(start + 2 * frame, id(name + "dark"), name);
                assertEquals(start + 2 * frame + 1, id(name + "light"), name);
            }
        }
    }
}
