/*
 * Stand-in for Realm's query: equality filters on named fields, run by d.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

public class RealmQuery {
    private final List<Object> candidates;

    RealmQuery(List<Object> candidates) {
        this.candidates = candidates;
    }

    /** Keeps the objects whose field equals value; fieldType 2 is a string field. */
    public RealmQuery a(String field, int fieldType, Object value) {
        candidates.removeIf(object -> !Objects.equals(read(object, field), value));
        return this;
    }

    /** Runs the query. */
    public S_2 d() {
        return new S_2(candidates);
    }

    private static Object read(Object object, String name) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + object.getClass().getName());
    }
}
