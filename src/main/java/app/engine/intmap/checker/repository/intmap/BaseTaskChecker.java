/*
 * Keeps fourteen independent pairs of tables numbered 1 to 14. Each pair is an IntTable that
 * storeN fills with key-to-value entries and a FlagTable that markFlagN fills with ids, and
 * lookupN reads both. Each lookupN overrides the AccountRepository method of the same name. The
 * three methods of one number touch only the two fields of that number, so the pairs share no
 * state. A lookup consults the stored mapping before the flag, so the order of storeN and
 * markFlagN calls for an id does not change its result.
 */
package app.engine.intmap.checker.repository.intmap;

import app.engine.intmap.repository.checker.FlagTable;
import app.engine.intmap.repository.checker.IntTable;

/**
 * Holds fourteen id remapping tables. Each lookup returns the mapped id; an id
 * without a mapping comes back unchanged unless it was flagged, in which case -1.
 */
public class BaseTaskChecker extends AccountRepository {
    /**
     * The tables are public and final: the references cannot be replaced, but other code can read
     * or change their contents directly and so bypass the negative-id check in the markFlag
     * methods.
     */
    public final IntTable intMap12 = new IntTable();
    public final IntTable intMap4 = new IntTable();
    public final IntTable intMap7 = new IntTable();
    public final IntTable intMap3 = new IntTable();
    public final IntTable intMap6 = new IntTable();
    public final IntTable intMap10 = new IntTable();
    public final IntTable intMap11 = new IntTable();
    public final IntTable intMap8 = new IntTable();
    public final IntTable intMap5 = new IntTable();
    public final IntTable intMap2 = new IntTable();
    public final IntTable intMap14 = new IntTable();
    public final IntTable intMap9 = new IntTable();
    public final IntTable intMap1 = new IntTable();
    public final IntTable intMap13 = new IntTable();
    /**
     * Through the markFlag methods these tables receive only non-negative ids, and the lookups
     * consult flags only for non-negative arguments.
     */
    public final FlagTable reverseSet12 = new FlagTable();
    public final FlagTable reverseSet4 = new FlagTable();
    public final FlagTable reverseSet7 = new FlagTable();
    public final FlagTable reverseSet3 = new FlagTable();
    public final FlagTable reverseSet6 = new FlagTable();
    public final FlagTable reverseSet10 = new FlagTable();
    public final FlagTable reverseSet11 = new FlagTable();
    public final FlagTable reverseSet8 = new FlagTable();
    public final FlagTable reverseSet5 = new FlagTable();
    public final FlagTable reverseSet2 = new FlagTable();
    public final FlagTable reverseSet14 = new FlagTable();
    public final FlagTable reverseSet9 = new FlagTable();
    public final FlagTable reverseSet1 = new FlagTable();
    public final FlagTable reverseSet13 = new FlagTable();

    @Override
    public int lookup1(int arg) {
        // A negative index from indexOfKey is treated as no mapping for arg, which sends control
        // to the flag check.
        int i = intMap1.indexOfKey(arg);
        if (i < 0) {
            // Negative arguments skip the flag check and come back unchanged. For example,
            // lookup1(-3) with no mapping yields -3 whatever reverseSet1 holds.
            return arg >= 0 && reverseSet1.containsKey(arg) ? -1 : arg;
        }
        // A mapping wins over a flag: after store1(7, 42) and markFlag1(7), lookup1(7) returns 42,
        // while markFlag1(9) alone makes lookup1(9) return -1. A stored value of -1 cannot be told
        // apart from a flagged id.
        return intMap1.valueAt(i);
    }

    /**
     * Neither keys nor values are range-checked, so a negative key can be mapped. lookup12 then
     * returns its stored value instead of passing the key through.
     */
    public void store12(int key, int value) {
        intMap12.put(key, value);
    }

    /**
     * This class only ever sets flags to true; no method here clears a flag or removes a mapping.
     */
    public void markFlag5(int id) {
        // Negative ids are dropped without error, which matches the lookups ignoring flags for
        // negative arguments.
        if (id < 0) {
            return;
        }
        reverseSet5.setFlag(id, true);
    }

    public void markFlag9(int id) {
        if (id < 0) {
            return;
        }
        reverseSet9.setFlag(id, true);
    }

    public void store2(int key, int value) {
        intMap2.put(key, value);
    }

    public void markFlag3(int id) {
        if (id < 0) {
            return;
        }
        reverseSet3.setFlag(id, true);
    }

    /**
     * Follows the same order as lookup1, mapping first and then flag, on intMap2 and reverseSet2.
     */
    @Override
    public int lookup2(int arg) {
        int i = intMap2.indexOfKey(arg);
        if (i < 0) {
            return arg >= 0 && reverseSet2.containsKey(arg) ? -1 : arg;
        }
        return intMap2.valueAt(i);
    }

    @Override
    public int lookup3(int arg) {
        int i = intMap3.indexOfKey(arg);
        if (i < 0) {
            return arg >= 0 && reverseSet3.containsKey(arg) ? -1 : arg;
        }
        return intMap3.valueAt(i);
    }

    public void store5(int key, int value) {
        intMap5.put(key, value);
    }

    public void store7(int key, int value) {
        intMap7.put(key, value);
    }

    /**
     * Writes only intMap1, so only lookup1 sees this entry; lookups of other numbers keep their
     * own results for the same key.
     */
    public void store1(int key, int value) {
        intMap1.put(key, value);
    }

    @Override
    public int lookup4(int arg) {
        int i = intMap4.indexOfKey(arg);
        if (i < 0) {
            return arg >= 0 && reverseSet4.containsKey(arg) ? -1 : arg;
        }
        return intMap4.valueAt(i);
    }

    public void store3(int key, int value) {
        intMap3.put(key, value);
    }

    public void markFlag4(int id) {
        if (id < 0) {
            return;
        }
        reverseSet4.setFlag(id, true);
    }

    public void store4(int key, int value) {
        intMap4.put(key, value);
    }

    /**
     * With an empty intMap5 and reverseSet5, every argument is returned unchanged.
     */
    @Override
    public int lookup5(int arg) {
        int i = intMap5.indexOfKey(arg);
        if (i < 0) {
            return arg >= 0 && reverseSet5.containsKey(arg) ? -1 : arg;
        }
        return intMap5.valueAt(i);
    }

    public void store8(int key, int value) {
        intMap8.put(key, value);
    }

    public void markFlag13(int id) {
        if (id < 0) {
            return;
        }
        reverseSet13.setFlag(id, true);
    }

    public void markFlag10(int id) {
        if (id < 0) {
            return;
        }
        reverseSet10.setFlag(id, true);
    }

    public void markFlag11(int id) {
        if (id < 0) {
            return;
        }
        reverseSet11.setFlag(id, true);
    }

    public void store10(int key, int value) {
        intMap10.put(key, value);
    }

    public void markFlag12(int id) {
        if (id < 0) {
            return;
        }
        reverseSet12.setFlag(id, true);
    }

    @Override
    public int lookup6(int arg) {
        int i = intMap6.indexOfKey(arg);
        if (i < 0) {
            return arg >= 0 && reverseSet6.containsKey(arg) ? -1 : arg;
        }
        return intMap6.valueAt(i);
    }

    public void store11(int key, int value) {
        intMap11.put(key, value);
    }

    @Override
    public int lookup7(int arg) {
        int i = intMap7.indexOfKey(arg);
        if (i < 0) {
            return arg >= 0 && reverseSet7.containsKey(arg) ? -1 : arg;
        }
        return intMap7.valueAt(i);
    }

    public void markFlag1(int id) {
        if (id < 0) {
            return;
        }
        reverseSet1.setFlag(id, true);
    }

    public void markFlag6(int id) {
        if (id < 0) {
            return;
        }
        reverseSet6.setFlag(id, true);
    }

    public void store14(int key, int value) {
        intMap14.put(key, value);
    }

    /**
     * The members are not in numeric order, but each lookup, store and markFlag pairs only with
     * the fields that carry its own number.
     */
    @Override
    public int lookup11(int arg) {
        int i = intMap11.indexOfKey(arg);
        if (i < 0) {
            return arg >= 0 && reverseSet11.containsKey(arg) ? -1 : arg;
        }
        return intMap11.valueAt(i);
    }

    public void markFlag8(int id) {
        if (id < 0) {
            return;
        }
        reverseSet8.setFlag(id, true);
    }

    public void markFlag14(int id) {
        if (id < 0) {
            return;
        }
        reverseSet14.setFlag(id, true);
    }

    @Override
    public int lookup9(int arg) {
        int i = intMap9.indexOfKey(arg);
        if (i < 0) {
            return arg >= 0 && reverseSet9.containsKey(arg) ? -1 : arg;
        }
        return intMap9.valueAt(i);
    }

    @Override
    public int lookup10(int arg) {
        int i = intMap10.indexOfKey(arg);
        if (i < 0) {
            return arg >= 0 && reverseSet10.containsKey(arg) ? -1 : arg;
        }
        return intMap10.valueAt(i);
    }

    /**
     * Setting the same id twice leaves the lookup result at -1, as long as intMap7 has no entry
     * for it.
     */
    public void markFlag7(int id) {
        if (id < 0) {
            return;
        }
        reverseSet7.setFlag(id, true);
    }

    public void markFlag2(int id) {
        if (id < 0) {
            return;
        }
        reverseSet2.setFlag(id, true);
    }

    public void store9(int key, int value) {
        intMap9.put(key, value);
    }

    @Override
    public int lookup8(int arg) {
        int i = intMap8.indexOfKey(arg);
        if (i < 0) {
            return arg >= 0 && reverseSet8.containsKey(arg) ? -1 : arg;
        }
        return intMap8.valueAt(i);
    }

    @Override
    public int lookup12(int arg) {
        int i = intMap12.indexOfKey(arg);
        if (i < 0) {
            return arg >= 0 && reverseSet12.containsKey(arg) ? -1 : arg;
        }
        return intMap12.valueAt(i);
    }

    public void store13(int key, int value) {
        intMap13.put(key, value);
    }

    @Override
    public int lookup13(int arg) {
        int i = intMap13.indexOfKey(arg);
        if (i < 0) {
            return arg >= 0 && reverseSet13.containsKey(arg) ? -1 : arg;
        }
        return intMap13.valueAt(i);
    }

    /**
     * lookup14 reads intMap14 and reverseSet14, which only store14 and markFlag14 fill in this
     * class.
     */
    @Override
    public int lookup14(int arg) {
        int i = intMap14.indexOfKey(arg);
        if (i < 0) {
            return arg >= 0 && reverseSet14.containsKey(arg) ? -1 : arg;
        }
        return intMap14.valueAt(i);
    }

    /**
     * An entry added here takes precedence over a flag from markFlag6 in lookup6, whether it is
     * stored before or after the flag.
     */
    public void store6(int key, int value) {
        intMap6.put(key, value);
    }
}
