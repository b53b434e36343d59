/*
 * Holds one home-list advertisement entry: menu name, mode, title, body text, image and audio
 * references, a content link and creator details. Each field has a plain getter and setter, with
 * no validation and no derived values.
 */
package com.wellelor.dadatruck.beans;

import java.io.Serializable;

/**
 * 内容：首页列表广告数据结构
 */
public class AdvertBean implements Serializable {

    /**
     * A primitive int, so an entry whose id was never set reads as 0 rather than null.
     */
    private int Id;
    /*菜单名称*/
    private String MenuName;
    /*模式*/
    private int Mode;
    /*标题*/
    private String Title;
    /*正文*/
    private String Contents;
    /*图片地址链接*/
    private String ImageUrl;
    /**
     * Stored apart from ImageUrl. Nothing here derives one from the other, so callers must set and
     * read each on its own.
     */
    private String ImagePath;
	
    /*音频地址链接*/
    private String AudioUrl;
    /**
     * Same arrangement as ImagePath: paired with AudioUrl but never filled from it.
     */
    private String AudioPath;
    /*具体内容链接*/
    private String Url;

    private String Creater;
    /**
     * Kept as text in whatever format it was supplied. The class does no parsing, so ordering
     * entries by it needs a conversion first.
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

    public int getMode() {
        return Mode;
    }

    public void setMode(int mode) {
        this.Mode = mode;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        this.Contents = contents;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }
	
	public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String path) {
        this.ImagePath = path;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String audiourl) {
        this.AudioUrl = audiourl;
    }
	
	public String getAudioPath() {
        return AudioPath;
    }

    public void setAudioPath(String path) {
        this.AudioPath = path;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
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
