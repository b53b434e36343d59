/*
 * Holds one order: id and order number, the driver's task time, creation and completion times,
 * distance, vehicle type name, start and end addresses, user code, price, phone, remark and
 * status. Every field has a getter and setter that store and return it unchanged.
 */
package com.wellelor.dadatruck.beans;

import java.io.Serializable;

/**
 * 内容：订单信息
 */
public class OrderBean implements Serializable {
    /*订单ID*/
    private String OrderId;
	  /*订单号*/
    private String OrderSn;
	
	/*车辆执行任务的时间*/
    private String DriverOrderTime;
    /**
     * Creation and completion times are strings in whatever format they arrive in. The bean
     * neither parses nor orders them.
     */
    private String CreateOn;
    private String CompleteTime;
	    /*公里数*/
     private Double OrderDistance;

    /*车辆类型名字*/
    private String car_claim;

   /*起点地址*/
   private String start_address;
	
    /*目标地址*/
    private String end_address;

    /*达达用户编码*/
    private String dada_user;
	/*价格*/
    private String Price;
    /*电话*/
    private String user_phone;

    /*描述*/
    private String remark;
	
	/*状态*/
    private String status;

    public String getDriverOrderTime() {
        return DriverOrderTime;
    }

    public void setDriverOrderTime(String driverOrderTime) {
        DriverOrderTime = driverOrderTime;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    public String getCompleteTime() {
        return CompleteTime;
    }

    public void setCompleteTime(String completeTime) {
        CompleteTime = completeTime;
    }

    /**
     * A boxed Double, so it can be null. Assigning it to a primitive double unboxes it and throws
     * NullPointerException when unset.
     */
    public Double getOrderDistance() {
        return OrderDistance;
    }

    public void setOrderDistance(Double orderDistance) {
        OrderDistance = orderDistance;
    }

	
    /**
     * OrderId and OrderSn are two separate strings, and neither is derived from the other.
     */
    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        this.OrderId = orderId;
    }

	public String getOrderSn() {
		return OrderSn;
	}

	public void setOrderSn(String orderSn) {
		OrderSn = orderSn;
	}

	public String getCar_claim() {
        return car_claim;
    }

    public void setCar_claim(String car_claim) {
        this.car_claim = car_claim;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getDada_user() {
        return dada_user;
    }

    public void setDada_user(String dada_user) {
        this.dada_user = dada_user;
    }

    /**
     * Price is text, unlike the Double distance, so compare or multiply only after parsing. "35.5"
     * parses to 35.5, but as text "100" sorts before "35.5".
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String mPrice) {
        this.Price = mPrice;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Status is free text, and any value is accepted.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
