package com.fenmezo.api.interfaces;

/**
 * This is the common base of contacts, groups and group members, and it declares only getters.
 */
public interface IPoCAddressBookEntry 
{
        public String   getName();
        public String   getId();             // Phone no., chat id, alias or groupUri.
        public long     getAvatar();
        public boolean  isFavourite();
        public int      getColor();
}
