/*
 * Wraps a call result: a success flag, a string payload and a message.
 */
package com.wellelor.dadatruck.beans;

/**
 * 内容：返回结果的封装
 */
public class ResultBean {
    /*返回是否成功*/
    private boolean State;
    /*传递的内容*/
    private String Data;
    /*提示信息*/
    private String Msg;

    /**
     * State defaults to false, so a result that was never marked reads as failed.
     */
    public boolean isState() {
        return State;
    }

    public void setState(boolean state) {
        this.State = state;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        this.Data = data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }
}
