/*
 * Maps a member's presence icon onto EnumPresence. The icon is read through the native CdeApi for
 * a fixed group id. Available and DND map directly; any other icon, a null node or an exception
 * gives offline.
 */
package com.test;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_MemberInfo;
import com.kn.jni.KN_PRESENCE_STATUS;
import com.fenmezo.api.EnumPresence;

public class TestPresenceGetter {

    public static EnumPresence getPresence(String presenceNode) {
        if (presenceNode==null) {
            return EnumPresence.ENUM_PRESENCE_OFFLINE;
        }

        try {
            KN_MemberInfo info = new KN_MemberInfo();
            String groupId = "11111111111";
            String memberId = presenceNode;
            // A fresh error object is passed and never read afterwards, so only the member info
            // filled in by the call decides the result.
            CdeApi.KN_GetMemberInfo(groupId, memberId, info, CdeApi.new_KN_ERROR());
            KN_PRESENCE_STATUS status = info.getMembericontype();
            return status == KN_PRESENCE_STATUS.KN_ICON_AVAILABLE ? EnumPresence.ENUM_PRESENCE_AVAILABLE
                    : (status == KN_PRESENCE_STATUS.KN_ICON_DND ? EnumPresence.ENUM_PRESENCE_DND
                    : EnumPresence.ENUM_PRESENCE_OFFLINE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return EnumPresence.ENUM_PRESENCE_OFFLINE;
    }

}
