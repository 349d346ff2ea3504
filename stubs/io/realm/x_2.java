/*
 * Stand-in for the Realm database handle: an in-memory store of objects per class. The app's
 * sync, which fills the real store, is not part of this code; insert puts objects in.
 */
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class x_2 {
    private final Map<Class<?>, List<Object>> objects = new HashMap<>();

    public synchronized void insert(Object object) {
        objects.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(object);
    }

    /** Starts a query over the stored objects of the given class. */
    public synchronized RealmQuery B(Class<?> type) {
        return new RealmQuery(new ArrayList<>(objects.getOrDefault(type, new ArrayList<>())));
    }
}
