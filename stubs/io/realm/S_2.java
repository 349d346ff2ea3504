/*
 * Stand-in for Realm's query results: the matching objects as a list.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class S_2 extends ArrayList<Object> {
    S_2(Collection<Object> matches) {
        super(matches);
    }
}
