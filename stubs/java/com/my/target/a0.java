// Stand-in for the carousel presenter of the myTarget ad SDK (not served here): it hears its cards.
package com.my.target;

public interface a0 extends e.s {
    interface s {
    }
}
