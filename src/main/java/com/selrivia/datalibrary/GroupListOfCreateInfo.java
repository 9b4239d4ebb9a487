/*
 * Models a tree of groups: each OneGroups node holds its own groups list of children, so the
 * structure nests to any depth.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class GroupListOfCreateInfo {

    public List<OneGroups> groups;

    public static class OneGroups {
        public String createTime;
        public String groupName;
        public String parentName;
        public String parentId;
        public String itemCount;
        public String isDefault;
        public String id;
        public List<OneGroups> groups;
    }
}
