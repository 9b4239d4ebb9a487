/*
 * Holds a group id, name and isDefault string plus an isHasItem boolean.
 */
package com.selrivia.datalibrary;

public class LoginIsHasInfo {
    public String id;
    public String groupName;
    public String isDefault;
    public boolean isHasItem;
}
