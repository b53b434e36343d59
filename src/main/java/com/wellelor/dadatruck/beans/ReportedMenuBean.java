/*
 * Holds a menu item's id, name and parent column id.
 */
package com.wellelor.dadatruck.beans;

import java.io.Serializable;

public class ReportedMenuBean implements Serializable {

    private int Id;
    private String MenuName;
    /**
     * A primitive int, so an item whose parent was never set reports 0 as its parent.
     */
    private int ParentColumnId;

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getId() {
        return Id;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        this.MenuName = menuName;
    }

    public int getParentColumnId() {
        return ParentColumnId;
    }

    public void SetParentColumnId(int parentColumnId) {
        this.ParentColumnId = parentColumnId;
    }
}
