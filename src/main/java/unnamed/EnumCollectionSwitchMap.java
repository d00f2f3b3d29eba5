/*
 * Maps each EnumCollection constant's ordinal to a fixed case number: contacts 1, groups 2,
 * conversations 3; every other ordinal stays 0.
 */
package unnamed;

import com.fenmezo.api.EnumCollection;

public final class EnumCollectionSwitchMap {

    public static final int[] $SwitchMap$com$fenmezo$api$EnumCollection = new int[EnumCollection.values().length];

    static {
        // Each assignment is guarded on its own, so a constant absent from the runtime enum leaves
        // its slot 0 without stopping class initialization or the other entries.
        try {
            $SwitchMap$com$fenmezo$api$EnumCollection[EnumCollection.ENUM_CONTACTS_COLLECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // no-op
        }

        try {
            $SwitchMap$com$fenmezo$api$EnumCollection[EnumCollection.ENUM_GROUPS_COLLECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // no-op
        }

        try {
            $SwitchMap$com$fenmezo$api$EnumCollection[EnumCollection.ENUM_CONVERSATIONS_COLLECTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // no-op
        }
    }

}
