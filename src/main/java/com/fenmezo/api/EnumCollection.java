/*
 * Names three collections: contacts, groups and conversations.
 */
package com.fenmezo.api;

public enum EnumCollection 
{
    ENUM_CONTACTS_COLLECTION, ENUM_GROUPS_COLLECTION, ENUM_CONVERSATIONS_COLLECTION;

}
