/*
 * Builds a fresh mutable set of 46 fixed integer codes on each call, so callers may change their
 * copy without affecting later calls.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class SupportedCodes {
    static Set<Integer> createCodeSet() {
        // HashSet rounds 61 up to a table of 64 with a 0.75 load factor, giving room for 48
        // entries, so the 46 additions never trigger a resize.
        Set<Integer> set = new HashSet<>(61);
        set.add(7);
        set.add(27);
        set.add(30);
        set.add(31);
        set.add(34);
        set.add(36);
        set.add(39);
        set.add(43);
        set.add(44);
        set.add(49);
        set.add(52);
        set.add(54);
        set.add(55);
        set.add(58);
        set.add(61);
        set.add(62);
        set.add(64);
        set.add(66);
        set.add(81);
        set.add(84);
        set.add(90);
        set.add(91);
        set.add(94);
        set.add(95);
        set.add(255);
        set.add(350);
        set.add(351);
        set.add(352);
        set.add(358);
        set.add(359);
        set.add(372);
        set.add(373);
        set.add(380);
        set.add(381);
        set.add(385);
        set.add(505);
        set.add(506);
        set.add(595);
        set.add(675);
        set.add(676);
        set.add(679);
        set.add(855);
        set.add(856);
        set.add(971);
        set.add(972);
        set.add(995);
        return set;
    }
}
