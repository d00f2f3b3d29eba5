/*
 * Holds a table indexed by EnumPresence ordinal in which DND maps to 1, AVAILABLE maps to 2 and
 * every other constant stays 0, the default for an int array.
 */
package unnamed;

import com.fenmezo.api.EnumPresence;

// Maps EnumPresence ordinals to switch case labels
public final class PresenceSwitchMap {
    /**
     * The size follows values().length, so each ordinal has a slot.
     */
    public static final int[] $SwitchMap$com$fenmezo$api$EnumPresence = new int[EnumPresence.values().length];

    static {
        // Catching NoSuchFieldError for each constant lets the class still load if that constant
        // is absent, and its slot then stays 0.
        try {
            $SwitchMap$com$fenmezo$api$EnumPresence[EnumPresence.ENUM_PRESENCE_DND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenmezo$api$EnumPresence[EnumPresence.ENUM_PRESENCE_AVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
