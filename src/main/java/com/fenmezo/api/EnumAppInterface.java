package com.fenmezo.api;

/**
 * Each constant names the manager that AppInterfaceFactory.getInterfaceObject hands out.
 */
public enum EnumAppInterface 
{
    ENUM_CDE_INTERFACE, ENUM_CALLS_INTERFACE, ENUM_GROUPS_INTERFACE, ENUM_CONTACTS_INTERFACE,
    ENUM_FAVORITES_INTERFACE, ENUM_TRANSPORT_INTERFACE;

}
