/*
 * Describes a group with its default flag, id and a nested GroupBeans list. GroupBeans is an
 * inner, non-static class, so each of its instances is tied to an enclosing ParentId.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class ParentId {

    public int isDefault;
    public int id;
    List<GroupBeans> groups;


    public class GroupBeans {

        public String createTime;
        public String groupName;
        public String itemCount;
        public int parentId;
        public String parentName;
        public int id;
        public int isDefault;
        public List groups;
    }
}
