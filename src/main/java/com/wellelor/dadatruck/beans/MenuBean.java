package com.wellelor.dadatruck.beans;

/**
 * One menu entry: its title, its index (set by TitleBarView) and an optional text colour (0 = none).
 */
public class MenuBean {

    private String title;
    private int id;
    private int colorId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColorId() {
        return colorId;
    }
}
