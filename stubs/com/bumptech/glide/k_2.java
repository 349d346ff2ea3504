/*
 * Stand-in for the image loader's request manager: p is the lifecycle it registers with, whose c
 * adds a manager to the managers it notifies.
 */
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

public class k_2 {
    public final Lifecycle p;

    public k_2(Lifecycle lifecycle) {
        p = lifecycle;
    }

    /** A lifecycle that request managers register with. */
    public static class Lifecycle {
        public final List<k_2> managers = new ArrayList<>();

        public void c(k_2 manager) {
            managers.add(manager);
        }
    }
}
