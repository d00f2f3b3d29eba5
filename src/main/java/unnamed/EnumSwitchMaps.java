/*
 * Builds, once when the class is initialized, one int table per enum type that turns a constant's
 * ordinal into a small positive case number, so switching code can branch on
 * table[constant.ordinal()] instead of on the ordinal itself. Each table is sized to the enum's
 * constant count at run time. The static block writes 1, 2, 3 and on, in listing order, into the
 * slots of the constants it names, and every slot it does not name stays 0. Each write has its own
 * guard, so a named constant that the loaded enum lacks leaves only its own slot at 0. The tables
 * are shared static state with no call order to keep: the first use of any field runs the whole
 * static block before the value is returned.
 */
package unnamed;

import com.kn.jni.KN_CALL_ALERT_TYPE;
import com.kn.jni.KN_CALL_STATUS;
import com.kn.jni.KN_CALL_TYPE;
import com.kn.jni.KN_CARRIER_TYPE;
import com.kn.jni.KN_CH_Operation;
import com.kn.jni.KN_CLIENT_TYPE;
import com.kn.jni.KN_DB_STATUS;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_FLOOR_STATUS;
import com.kn.jni.KN_FLOOR_STATUS_REASON;
import com.kn.jni.KN_OPERATION_TYPE;
import com.kn.jni.KN_RECONNECT_REASON;
import com.kn.jni.KN_SERVER_RESPONSE_CODE;
import com.kn.jni.KN_SUBSCRIPTION_STATUS;
import com.kn.jni.KN_SUBSCRIPTION_TYPE;
import com.kn.jni.KN_SUB_CONFIG_INFO_TYPE;
import com.kn.jni.KN_SYNC_STATUS;
import com.kn.jni.KN_USER_TYPE;
import com.kn.jni.app_action_type_enum;
import com.kn.jni.kn_kap_bt_incoming_acc_event_enum;
import com.fenmezo.api.EnumAppEvent;
import com.fenmezo.api.EnumConfigType;
import com.bravera.ttalk.interfaces.EnumFavoriteType;

/**
 * Ordinal-to-case lookup tables used when switching over enum values.
 */
public final class EnumSwitchMaps {
    /**
     * Unlike every other table, this one is created in its own initializer rather than inside the
     * static block. Static field initializers and static blocks run in textual order, so this
     * array exists before the KN_OFF_CARRIER and KN_ON_CARRIER writes below. Because the length is
     * values().length, every ordinal of the loaded enum, from 0 to length minus 1, is a valid
     * index. If KN_CARRIER_TYPE had three constants, the table would hold three ints: two slots
     * set to 1 and 2, and the third left at 0.
     */
    public static final int[] $SwitchMap$com$kn$jni$KN_CARRIER_TYPE = new int[KN_CARRIER_TYPE.values().length];
    /**
     * This is a blank final, and the language requires it to be assigned exactly once before the
     * static block ends. That is why its allocation sits outside every try in the block: an
     * assignment inside a try could be skipped, and the class would no longer compile. The same
     * holds for each table below that has no initializer.
     */
    public static final int[] $SwitchMap$com$fenmezo$api$EnumConfigType;
    public static final int[] $SwitchMap$com$bravera$ttalk$interfaces$EnumFavoriteType;
    public static final int[] $SwitchMap$com$kn$jni$KN_CLIENT_TYPE;
    /**
     * The first five tables and the last one are public, so any package can read them. The final
     * keyword fixes only which array a field points to, not its entries. Every caller that
     * switches through a table depends on the slots keeping the values written here.
     */
    public static final int[] $SwitchMap$com$fenmezo$api$EnumAppEvent;
    /**
     * From here down to the subscription-status table, the tables have package access only, so
     * only classes in package unnamed can read them. Changing a modifier changes which code can
     * reach the table, not how the table is filled.
     */
    static final int[] $SwitchMap$com$kn$jni$KN_SYNC_STATUS;
    static final int[] $SwitchMap$com$kn$jni$KN_SUB_CONFIG_INFO_TYPE;
    static final int[] $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_TYPE;
    static final int[] $SwitchMap$com$kn$jni$KN_USER_TYPE;
    static final int[] $SwitchMap$com$kn$jni$KN_FLOOR_STATUS;
    static final int[] $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON;
    static final int[] $SwitchMap$com$kn$jni$KN_CALL_STATUS;
    static final int[] $SwitchMap$com$kn$jni$KN_CALL_ALERT_TYPE;
    static final int[] $SwitchMap$com$kn$jni$KN_CALL_TYPE;
    static final int[] $SwitchMap$com$kn$jni$KN_DB_STATUS;
    static final int[] $SwitchMap$com$kn$jni$KN_CH_Operation;
    static final int[] $SwitchMap$com$kn$jni$KN_SERVER_RESPONSE_CODE;
    static final int[] $SwitchMap$com$kn$jni$KN_RECONNECT_REASON;
    static final int[] $SwitchMap$com$kn$jni$KN_OPERATION_TYPE;
    static final int[] $SwitchMap$com$kn$jni$KN_ERROR;
    static final int[] $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum;
    static final int[] $SwitchMap$com$kn$jni$app_action_type_enum;
    /**
     * This is the last table filled in the static block. Its ten constants are numbered 1 to 10,
     * and any other constant of the enum reads 0.
     */
    public static final int[] $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_STATUS;

    static {
        // Each write has its own try for this reason: reading a named enum constant that the enum
        // class loaded at run time does not declare raises NoSuchFieldError when the field
        // reference is resolved. Catching it right here leaves that one slot at 0, and the next
        // write still runs. If several writes shared one try, a single missing constant would skip
        // every write after it in that block. The empty catch means the missing case produces no
        // log or signal. Such a constant simply behaves like any unlisted one and reaches the
        // switch's default branch, or no branch at all.
        try {
            // Worked example: KN_OFF_CARRIER gets case 1 and KN_ON_CARRIER gets case 2. A switch
            // that reads this table at a carrier value's ordinal lands on case 1 or 2 for these
            // two constants. Any other constant reads 0, which matches no case label.
            $SwitchMap$com$kn$jni$KN_CARRIER_TYPE[KN_CARRIER_TYPE.KN_OFF_CARRIER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The case number depends on the position of this write, not on the constant's
            // ordinal. If KN_CARRIER_TYPE declared its constants in the other order, this table
            // would still give 2 for KN_ON_CARRIER, because ordinal() is read when the table is
            // built.
            $SwitchMap$com$kn$jni$KN_CARRIER_TYPE[KN_CARRIER_TYPE.KN_ON_CARRIER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // values() returns a new array on each call, and only its length is used. If the enum
        // class itself cannot be loaded, the resulting error is not a NoSuchFieldError, so it is
        // not caught. It ends the static block, and this class then fails to initialize on this
        // use and every later use.
        $SwitchMap$com$fenmezo$api$EnumConfigType = new int[EnumConfigType.values().length];
        try {
            // EnumConfigType gets exactly two cases: ENUM_DISPATCH_SW_UPGRADE_INFO maps to 1 and
            // ENUM_NETWORK_DOWN_WAIT_TIMER_INFO maps to 2. Every other configuration type reads 0.
            $SwitchMap$com$fenmezo$api$EnumConfigType[EnumConfigType.ENUM_DISPATCH_SW_UPGRADE_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenmezo$api$EnumConfigType[EnumConfigType.ENUM_NETWORK_DOWN_WAIT_TIMER_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This table has the same two-entry shape as the carrier and config tables.
        // ENUM_FAVOURITE_CONTACT becomes 1 and ENUM_FAVOURITE_GROUP becomes 2, so a switch over a
        // favourite type has to list only these two case numbers.
        $SwitchMap$com$bravera$ttalk$interfaces$EnumFavoriteType = new int[EnumFavoriteType.values().length];
        try {
            $SwitchMap$com$bravera$ttalk$interfaces$EnumFavoriteType[EnumFavoriteType.ENUM_FAVOURITE_CONTACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bravera$ttalk$interfaces$EnumFavoriteType[EnumFavoriteType.ENUM_FAVOURITE_GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The client-type table numbers its four constants 1 to 4 in this order: desktop,
        // dispatch, handset, PDR. A client type outside these four reads 0.
        $SwitchMap$com$kn$jni$KN_CLIENT_TYPE = new int[KN_CLIENT_TYPE.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_CLIENT_TYPE[KN_CLIENT_TYPE.KN_DESKTOP_CLIENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CLIENT_TYPE[KN_CLIENT_TYPE.KN_DISPATCH_CLIENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CLIENT_TYPE[KN_CLIENT_TYPE.KN_HANDSET_CLIENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CLIENT_TYPE[KN_CLIENT_TYPE.KN_PDR_CLIENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The three EnumAppEvent constants get 1 to 3 in the order data-init, network-wait,
        // UI-ready. The numbering follows the order of the writes and says nothing about the order
        // in which those events happen.
        $SwitchMap$com$fenmezo$api$EnumAppEvent = new int[EnumAppEvent.values().length];
        try {
            $SwitchMap$com$fenmezo$api$EnumAppEvent[EnumAppEvent.ENUM_EVENT_APP_DATA_INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenmezo$api$EnumAppEvent[EnumAppEvent.ENUM_EVENT_APP_NTWK_WAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenmezo$api$EnumAppEvent[EnumAppEvent.ENUM_EVENT_APP_UI_READY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The sync-status table gives KN_SYNC_BEGUN 1, KN_SYNC_ENDED 2, KN_SYNC_FAILURE 3 and
        // KN_SYNC_ABORTED 4. A sync status not named here falls through as 0.
        $SwitchMap$com$kn$jni$KN_SYNC_STATUS = new int[KN_SYNC_STATUS.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_SYNC_STATUS[KN_SYNC_STATUS.KN_SYNC_BEGUN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SYNC_STATUS[KN_SYNC_STATUS.KN_SYNC_ENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SYNC_STATUS[KN_SYNC_STATUS.KN_SYNC_FAILURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SYNC_STATUS[KN_SYNC_STATUS.KN_SYNC_ABORTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The nine config-info types get 1 to 9. KN_INVALID_CONFIG_INFO_TYPE is named here too, so
        // it has a case of its own (9) rather than sharing the 0 slot that constants missing from
        // this table get.
        $SwitchMap$com$kn$jni$KN_SUB_CONFIG_INFO_TYPE = new int[KN_SUB_CONFIG_INFO_TYPE.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_SUB_CONFIG_INFO_TYPE[KN_SUB_CONFIG_INFO_TYPE.KN_CONFIG_INFO_TYPE_SUB_NAME_BLOCKING_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUB_CONFIG_INFO_TYPE[KN_SUB_CONFIG_INFO_TYPE.KN_CONFIG_INFO_TYPE_SUB_STATUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUB_CONFIG_INFO_TYPE[KN_SUB_CONFIG_INFO_TYPE.KN_CONFIG_INFO_TYPE_ACTIVE_FEATURE_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUB_CONFIG_INFO_TYPE[KN_SUB_CONFIG_INFO_TYPE.KN_CONFIG_INFO_TYPE_SUB_NAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // KN_CONFIG_LOC_PUBLISH_TIMER has no INFO_TYPE infix in its name, unlike its
            // neighbours. It still belongs to the same enum, so it takes the next case number, 5,
            // in listing order.
            $SwitchMap$com$kn$jni$KN_SUB_CONFIG_INFO_TYPE[KN_SUB_CONFIG_INFO_TYPE.KN_CONFIG_LOC_PUBLISH_TIMER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUB_CONFIG_INFO_TYPE[KN_SUB_CONFIG_INFO_TYPE.KN_CONFIG_INFO_TYPE_SUB_TYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUB_CONFIG_INFO_TYPE[KN_SUB_CONFIG_INFO_TYPE.KN_CONFIG_INFO_TYPE_CAMP_GROUP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUB_CONFIG_INFO_TYPE[KN_SUB_CONFIG_INFO_TYPE.KN_CONFIG_INFO_TYPE_TGSC_INFO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // KN_INVALID_CONFIG_INFO_TYPE gets case 9. Any constant added to the enum later and
            // not written here reads 0, and a switch can tell it apart from this explicit invalid
            // value.
            $SwitchMap$com$kn$jni$KN_SUB_CONFIG_INFO_TYPE[KN_SUB_CONFIG_INFO_TYPE.KN_INVALID_CONFIG_INFO_TYPE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The three subscription types get 1 to 3: corporate, corporate-public, public.
        $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_TYPE = new int[KN_SUBSCRIPTION_TYPE.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_TYPE[KN_SUBSCRIPTION_TYPE.KN_SUB_TYPE_CORPORATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_TYPE[KN_SUBSCRIPTION_TYPE.KN_SUB_TYPE_CORPORATE_PUBLIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_TYPE[KN_SUBSCRIPTION_TYPE.KN_SUB_TYPE_PUBLIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // All five user types are named, KN_USER_UNUSED included, so it maps to 5 rather than 0. A
        // switch through this table can therefore give that constant its own branch.
        $SwitchMap$com$kn$jni$KN_USER_TYPE = new int[KN_USER_TYPE.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_USER_TYPE[KN_USER_TYPE.KN_USER_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_USER_TYPE[KN_USER_TYPE.KN_USER_DISPATCHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_USER_TYPE[KN_USER_TYPE.KN_USER_SUPERVISOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_USER_TYPE[KN_USER_TYPE.KN_USER_PDR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_USER_TYPE[KN_USER_TYPE.KN_USER_UNUSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The seven floor statuses get 1 to 7 in the order these writes list them. Slots for any
        // other floor-status constant stay 0.
        $SwitchMap$com$kn$jni$KN_FLOOR_STATUS = new int[KN_FLOOR_STATUS.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS[KN_FLOOR_STATUS.KN_FLOOR_DENIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS[KN_FLOOR_STATUS.KN_FLOOR_GRANTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS[KN_FLOOR_STATUS.KN_FLOOR_IDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS[KN_FLOOR_STATUS.KN_FLOOR_RELEASED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS[KN_FLOOR_STATUS.KN_FLOOR_REQUESTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS[KN_FLOOR_STATUS.KN_FLOOR_REVOKED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS[KN_FLOOR_STATUS.KN_FLOOR_TAKEN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // This is the largest table in the block, with 31 named reasons numbered 1 to 31.
        // Disconnect, revoke and preempt reasons share one number range, and each number is one
        // more than the one before, in listing order. Example: KN_DISCONNECT_REASON_NORMAL reads
        // 1, KN_DISCONNECT_REASON_USER_BUSY reads 9, and
        // KN_DISCONNECT_REASON_HIGH_PRIORITY_CALL_INCOMING reads 31.
        $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON = new int[KN_FLOOR_STATUS_REASON.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_CALL_TO_A_NON_FENMEZO_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_CALL_TO_A_DELETED_GROUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_CALL_TO_A_DND_USER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_USER_TEMPORARY_UNAVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_CALLER_OUT_OF_COVERAGE_AREA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_USER_OUT_OF_COVERAGE_AREA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // The constant is named here exactly as the enum spells it. If this reference does not
            // match the loaded enum, NoSuchFieldError is caught and the slot stays 0 instead of
            // getting case 8.
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_ALL_GROUP_MEMEBERS_ARE_UNAVAILABLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_USER_BUSY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_CALL_TO_A_ZERO_MEMBER_GROUP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ONE_TO_ONE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ONE_TO_ONE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_PRE_ARRANGED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_PRE_ARRANGED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ADHOC.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ADHOC.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_CALL_TO_AN_OFFLINE_USER.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_CALL_TO_A_DEACTIVATED_USER.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_FLEET_MEMBER_MADE_1_1_CALL_TO_DISPATCHER.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_TEMPORARY_FAILURE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            // KN_REASON_INVALID is an ordinary listed entry with case 21. It sits between the
            // disconnect reasons and the revoke codes, so it does not mark the end of any group.
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_REASON_INVALID.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // The digit in these names is not the case number. KN_REVOKE_REASON_CODE_0 maps to 22
            // and KN_REVOKE_REASON_CODE_4 maps to 26, because the numbering simply continues from
            // the entries before them.
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_REVOKE_REASON_CODE_0.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_REVOKE_REASON_CODE_1.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_REVOKE_REASON_CODE_2.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_REVOKE_REASON_CODE_3.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_REVOKE_REASON_CODE_4.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_CALL_FROM_PUB_OR_CP_TO_OTH_CORP.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_CALL_FROM_CORP_TO_OTH_PUB_OR_CP.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_PREEMPT_CALL_WITH_HIGH_PRIORITY_TGSC_CALL.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_PREEMPT_CALL_WITH_HIGH_PRIORITY_BGC_CALL.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_FLOOR_STATUS_REASON[KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_HIGH_PRIORITY_CALL_INCOMING.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        // The nine call statuses get 1 to 9. KN_FLOOR_CHANGE is a call status here, in
        // KN_CALL_STATUS, and is unrelated to the floor-status table above; it gets case 7.
        $SwitchMap$com$kn$jni$KN_CALL_STATUS = new int[KN_CALL_STATUS.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_CALL_STATUS[KN_CALL_STATUS.KN_ANSWERING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CALL_STATUS[KN_CALL_STATUS.KN_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CALL_STATUS[KN_CALL_STATUS.KN_DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CALL_STATUS[KN_CALL_STATUS.KN_DIALING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CALL_STATUS[KN_CALL_STATUS.KN_HANGINGUP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CALL_STATUS[KN_CALL_STATUS.KN_RINGING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CALL_STATUS[KN_CALL_STATUS.KN_FLOOR_CHANGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CALL_STATUS[KN_CALL_STATUS.KN_RECONNECTING_CALL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CALL_STATUS[KN_CALL_STATUS.KN_RECONNECTING_CALL_PARTICIPANT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Only the missed and end alert types are named, as 1 and 2. Any other alert type reads 0.
        $SwitchMap$com$kn$jni$KN_CALL_ALERT_TYPE = new int[KN_CALL_ALERT_TYPE.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_CALL_ALERT_TYPE[KN_CALL_ALERT_TYPE.KN_CALL_ALERT_TYPE_MISSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CALL_ALERT_TYPE[KN_CALL_ALERT_TYPE.KN_CALL_ALERT_TYPE_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The four call types get 1 to 4 in the order pre-arranged group, broadcast group,
        // one-to-one private, ad hoc group.
        $SwitchMap$com$kn$jni$KN_CALL_TYPE = new int[KN_CALL_TYPE.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_CALL_TYPE[KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CALL_TYPE[KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CALL_TYPE[KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CALL_TYPE[KN_CALL_TYPE.KN_ADHOC_GROUP_CALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The 22 DB-status events get 1 to 22. The contact events come first (1 to 5), then the
        // subscriber-name event (6), the group and member events (7 to 11), and the call-history
        // event (12). Contact updated and group updated follow (13 and 14), and the TGSC list
        // events take 15 to 22.
        $SwitchMap$com$kn$jni$KN_DB_STATUS = new int[KN_DB_STATUS.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_CONTACT_LIST_UPDATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_CONTACT_PRESENCE_CHANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_CONTACT_ADDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_CONTACT_DELETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_CONTACT_RENAMED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_SUBSCRIBER_NAME_UPDATED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_GROUP_DELETED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_GROUP_CREATED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_MEMBER_NAME_CHANGED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_GROUP_MODIFIED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_GROUP_LIST_UPDATED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_CALL_HISTORY_UPDATED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_CONTACT_UPDATED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_GROUP_UPDATED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_TGSC_LIST_MODE_UPDATED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_TGSC_LIST_ACTIVE_STATUS_UPDATED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_TGSC_LIST_CREATED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_TGSC_LIST_UPDATED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_ADDED.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_UPDATED.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_DELETED.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_DB_STATUS[KN_DB_STATUS.KN_DB_TGSC_LIST_DELETED.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        // The six KN_CH_Operation constants get 1 to 6 in an interleaved order: record add, thread
        // update, record delete, record update, thread add, thread delete. The case numbers
        // therefore do not group record operations apart from thread operations.
        $SwitchMap$com$kn$jni$KN_CH_Operation = new int[KN_CH_Operation.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_CH_Operation[KN_CH_Operation.KN_CH_REC_ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CH_Operation[KN_CH_Operation.KN_CH_THREAD_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CH_Operation[KN_CH_Operation.KN_CH_REC_DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CH_Operation[KN_CH_Operation.KN_CH_REC_UPDATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CH_Operation[KN_CH_Operation.KN_CH_THREAD_ADD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_CH_Operation[KN_CH_Operation.KN_CH_THREAD_DELETE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // The four server-response codes get 1 to 4: in progress, success, failed, partial
        // service.
        $SwitchMap$com$kn$jni$KN_SERVER_RESPONSE_CODE = new int[KN_SERVER_RESPONSE_CODE.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_SERVER_RESPONSE_CODE[KN_SERVER_RESPONSE_CODE.KN_SERV_TRANSPORT_INPROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SERVER_RESPONSE_CODE[KN_SERVER_RESPONSE_CODE.KN_SERV_TRANSPORT_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SERVER_RESPONSE_CODE[KN_SERVER_RESPONSE_CODE.KN_SERV_TRANSPORT_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SERVER_RESPONSE_CODE[KN_SERVER_RESPONSE_CODE.KN_SERV_PARTIAL_SVC_OCCURED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This table names a single constant. KN_REASON_CONFIG_INFO_CHANGE reads 1 and every other
        // reconnect reason reads 0, so a switch through it can only tell that one reason apart
        // from all the rest.
        $SwitchMap$com$kn$jni$KN_RECONNECT_REASON = new int[KN_RECONNECT_REASON.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_RECONNECT_REASON[KN_RECONNECT_REASON.KN_REASON_CONFIG_INFO_CHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // There are 26 operation types, numbered 1 to 26 in listing order. Login is 1, logout is 4
        // and client-upgrade query is 26. The TGSC list operations take 18 to 25.
        $SwitchMap$com$kn$jni$KN_OPERATION_TYPE = new int[KN_OPERATION_TYPE.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_MSISDN_CHANGE_ACTIVATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_FEATURE_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_LOGOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_ALL_REG_SUCCESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_ADD_CONTACT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_DELETE_CONTACT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_RENAME_CONTACT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_SUBSCRIBER_NAME.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_CREATE_GROUP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_CAMPED_GROUP_UPDATE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_DELETE_GROUP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_GROUP.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_ACTIVATION.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_SELF_PRESENCE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_MEMBER_NAME.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_TRANSPORT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_CREATE_TGSC_LIST.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_DELETE_TGSC_LIST.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_TGSC_LIST.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_ADD_GRP_TGSC_LIST.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_DEL_GRP_TGSC_LIST.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_GRP_TGSC_LIST.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_TGSC_MODE.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_TGSC_LIST_NAME.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_OPERATION_TYPE[KN_OPERATION_TYPE.KN_OPTYPE_CLIENT_UPGRADE_QUERY.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        // Only five error constants are named, as 1 to 5. Every other KN_ERROR value reads 0, so a
        // switch over errors through this table can tell apart only these five.
        $SwitchMap$com$kn$jni$KN_ERROR = new int[KN_ERROR.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_ERROR[KN_ERROR.KN_USER_NON_POC_SUBSCRIBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_ERROR[KN_ERROR.KN_MEMBER_OFFLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_ERROR[KN_ERROR.KN_MEMBER_NOT_EXISTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_ERROR[KN_ERROR.KN_CDF_SUBSCRIBER_DEACTIVATED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_ERROR[KN_ERROR.KN_USER_TEMPORARY_UNAVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The 20 accessory events get 1 to 20. This covers connect, disconnect and init, the PTT
        // key events, the jog dial, emergency, speaker, presence and logout, and finally
        // KN_KAP_BT_INCOMING_ACC_EVENT_INVALID. Example: KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_DOWN
        // reads 8 and KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_UP reads 9.
        $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum = new int[kn_kap_bt_incoming_acc_event_enum.values().length];
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_INIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PTT_CALL_SETUP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_FUN_ASSGN_NEXT_KEY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_FUN_ASSGN_PREV_KEY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_HOT_FUN_ASSGN_KEY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_DOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_UP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PTT_END_CALL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_SEND_IPA.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_UP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_DOWN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_ON.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_OFF.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PRESENCE_DND.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PRESENCE_AVAILABLE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_LOGOUT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            // The invalid accessory event is listed explicitly as 20. It is therefore distinct
            // from the 0 that any constant missing from this table reads.
            $SwitchMap$com$kn$jni$kn_kap_bt_incoming_acc_event_enum[kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_INVALID.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        // Both named app actions get a case: restart is 1 and invalid is 2.
        $SwitchMap$com$kn$jni$app_action_type_enum = new int[app_action_type_enum.values().length];
        try {
            $SwitchMap$com$kn$jni$app_action_type_enum[app_action_type_enum.APP_ACTION_RESTART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$app_action_type_enum[app_action_type_enum.APP_ACTION_INVALID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The ten subscription statuses get 1 to 10. KN_INVALID_SUBSCRIPTION_STATE sits at 7,
        // between enabled (6) and the client-type, credential and MSISDN change statuses (8 to
        // 10). So case numbers above 7 are not all invalid states.
        $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_STATUS = new int[KN_SUBSCRIPTION_STATUS.values().length];
        try {
            $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_STATUS[KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_NOT_CONFIGURED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_STATUS[KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_SIM_SWAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_STATUS[KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_STATUS[KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_DELETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_STATUS[KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_DATA_RESET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_STATUS[KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_ENABLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_STATUS[KN_SUBSCRIPTION_STATUS.KN_INVALID_SUBSCRIPTION_STATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_STATUS[KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_CLIENT_TYPE_CHANGED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_STATUS[KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_CRED_CHANGED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the last write in the static block. Once it finishes, class initialization
            // completes, and every thread that then reads any of these tables sees all the slots
            // written above. The JVM's class-initialization lock makes this so.
            $SwitchMap$com$kn$jni$KN_SUBSCRIPTION_STATUS[KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_MSISDN_CHANGED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
