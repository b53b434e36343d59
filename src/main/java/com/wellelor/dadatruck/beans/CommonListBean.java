/*
 * Wraps a paged list response: the page count plus the list itself, kept as an unparsed Gson
 * JsonElement.
 */
package com.wellelor.dadatruck.beans;

import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * 内容：通用的list外层封装。
 */
public class CommonListBean implements Serializable {
    //分页数
    private int PageQty;
    //列表数据
    private JsonElement List;

    public int getPageQty() {
        return PageQty;
    }

    public void setPageQty(int pageQty) {
        this.PageQty = pageQty;
    }

    /**
     * Kept as raw JSON so each caller picks the element type, for example through Gson's fromJson
     * with a type token.
     */
    public JsonElement getList() {
        return List;
    }

    public void setList(JsonElement jsonElement) {
        this.List = jsonElement;
    }

}
