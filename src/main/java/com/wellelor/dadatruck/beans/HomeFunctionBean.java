/*
 * Holds one home-list function entry: id, menu name, mode, creator and creation time, each behind
 * a getter and setter.
 */
package com.wellelor.dadatruck.beans;

import java.io.Serializable;

/**
 * 内容：首页列表功能
 */
public class HomeFunctionBean implements Serializable {

    /**
	 * ID
	 */
	private int Id;
	
	/**
	 * 菜单名称
	 */
	private String MenuName;
	
	/**
	 * 模式
	 */
	private int Mode;
	
	/**
	 * 创建者
	 */
	private String Creater;
	
	/**
	 * 创建时间
	 */
	private String CreateTime;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        this.MenuName = menuName;
    }

    /**
     * An int whose values carry no meaning inside this class. Unset, it reads as 0, so a mode of 0
     * cannot be told apart from a missing one.
     */
    public int getMode() {
        return Mode;
    }

    public void setMode(int mode) {
        this.Mode = mode;
    }

    public String getCreater() {
        return Creater;
    }

    public void setCreater(String creater) {
        this.Creater = creater;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }
}
