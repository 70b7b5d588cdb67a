/*
 * Checks through reflection that the int ids in each class nested in R carry top byte 0x7f, one
 * type byte per class, and no repeats.
 */
package com.sellerex.books24179;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInOwnTypeRangeAndNeverRepeat() throws Exception {
        // ids spans all nested classes, so a repeat is caught even across types.
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> types = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The first field fixes the class's type byte; for 0x7f020001 the shift and mask
                // give 0x02.
                if (typeByte == null) typeByte = (id >> 16) & 0xff;
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                assertTrue(name + " repeats", ids.add(id));
            }
            // put returns the class that already claimed this type byte, or null.
            String other = types.put(typeByte, type.getSimpleName());
            assertEquals(type.getSimpleName() + " shares its type with " + other, null, other);
        }
    }
}
