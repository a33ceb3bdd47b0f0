/*
 * Hands out increasing int ids per Realm model class. Each counter is seeded once from the largest
 * stored generatedId plus one, or 1 for an empty table, and then incremented in memory.
 */
package ru.zalvero.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.realm.Realm;

public class IdGenerator {
    
    private static final Map<Class, AtomicInteger> counters = new HashMap<>();
    
    public static void ensureCounter(Class clazz) {
        if (!counters.containsKey(clazz)) {
            Realm realm = Realm.getDefaultInstance();
            Number maxValue;
            try {
                maxValue = realm
                        .where(clazz)
                        .max("generatedId");
            } finally {
                // The Realm is closed even if the max query throws.
                realm.close();
            }
            
            // E.g. a stored maximum of 41 makes the first nextId return 42, then 43.
            int startFrom = maxValue != null ?
                    maxValue.intValue() + 1 : 1;
            
            counters.put(clazz, new AtomicInteger(startFrom));
        }
    }
    
    public static int nextId(Class clazz) {
        ensureCounter(clazz);
        
        return counters.get(clazz).getAndIncrement();
    }
}
