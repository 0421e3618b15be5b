package com.rensaNex.db.entity;

import java.io.Serializable;

/**
 * An entry of the home menu tree.
 */
public class AppMenuDictionary implements Serializable {
    private String id;
    private String name;
    private String full_name;
    private String sub_name;
    private String icon;
    /**
     * 0: first-level menu; 1: its sub-menu (head_id is the parent's id); 2: hot recommendation;
     * 3: theme. Hot and theme entries carry the head_id of the menu they open.
     */
    private int level;
    private String head_id;
    /**
     * What a tap does: 1/2 search arg1/arg2, 5 open the sub-menus, 6 consult, 7 web, 8 article
     * arg0, 9 trip arg0. A first-level menu's arg0 is the id of its default sub-menu.
     */
    private int operate;
    private String arg0;
    private String arg1;
    private String arg2;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getIcon() {
        return icon;
    }

    public int getLevel() {
        return level;
    }

    public String getHead_id() {
        return head_id;
    }

    public int getOperate() {
        return operate;
    }

    public String getArg0() {
        return arg0;
    }

    public String getArg1() {
        return arg1;
    }

    public String getArg2() {
        return arg2;
    }
}
