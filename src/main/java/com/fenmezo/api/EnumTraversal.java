/*
 * Two traversal modes: through callable screens or between tabs.
 */
package com.fenmezo.api;

public enum EnumTraversal 
{
    ENUM_CALLABLE_SCREEN_TRAVERSAL, ENUM_TAB_TRAVERSAL;

}
