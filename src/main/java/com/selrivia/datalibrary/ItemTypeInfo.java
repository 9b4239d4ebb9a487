/*
 * Pairs an int id with an item type name in public fields.
 */
package com.selrivia.datalibrary;

public class ItemTypeInfo {
    public int id;
    public String itemTypeName;
}
