/*
 * Declares an empty interface with no methods and no parent interface.
 */
package com.global.tomorrow.im.view;

public interface GroupManageView   {
}
