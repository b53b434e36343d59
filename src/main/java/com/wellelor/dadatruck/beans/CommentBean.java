/*
 * Holds one comment: its list id, the user name, the text and the creation time, each behind a
 * getter and setter.
 */
package com.wellelor.dadatruck.beans;

import java.io.Serializable;

/**
 * 内容：评论具体内容
 */
public class CommentBean implements Serializable {

    //留言ID
    private int ListId;
    //用户名
    private String UserName;
    //留言内容
    private String Contents;
    //留言时间
    private String CreateTime;

    /**
     * A primitive int, so an unset id reads as 0. A duplicate id is not detected here.
     */
    public int getListId() {
        return ListId;
    }

    public void setListId(int listId) {
        this.ListId = listId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        this.Contents = contents;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

}
