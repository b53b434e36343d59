/*
 * Holds one driver's submitted profile: ids, real name, phone, ID card and licence numbers, image
 * references for the ID card, licence and vehicle, audit status, account balance and top-up total,
 * area code plus three area fields, a remark and the registration time. Each field has its own
 * getter and setter with no validation, and nothing links one field to another.
 */
package com.wellelor.dadatruck.beans;

import java.io.Serializable;

/**
 * 内容：用户上报的车辆相关信息
 */
public class DriverDataBean implements Serializable {
	
	//用户dadaID
    private int DriverId;
    //用户信息加密
    private String UserIdEncode;
    //用户姓名
    private String RealName;
    //用户注册的电话号码
    private String DriverPhone;
    //用户身份证号码
    private String IdCardNo;
    //用户身份证照片
    private String IdCarImg1;
	/**
	 * Each image has two fields, one plain and one ending in Local. They are stored independently,
	 * so setting IdCarImg1 does not fill IdCarImg1Local, or the reverse.
	 */
	private String IdCarImg1Local;
    private String IdCarImg2;
	private String IdCarImg2Local;
    //用户驾照号码
    private String DriverLicenseNo;
    //用户驾照图片
    private String DriverLicenseImg;
	private String DriverLicenseImgLocal;
    //用户的车辆照片
    private String CarImg;
	private String CarImgLocal;
    //用户的认证状态
    private String AuditeStatus;
    //账户余额
    private String AccountBalance;
    //账户充值总额
    private String TotalAmount;
    //地区编码
    private String AreaCode;
    //地区信息
    private String Area1;
    /**
     * Area1, Area2 and Area3 are separate strings beside AreaCode. Nothing here keeps them
     * consistent with the code.
     */
    private String Area2;
    private String Area3;
    //用户注册时的备注信息
    private String Remark;
    //用户的注册时间
    private String DateTime;

    public String getIdCarImg1Local() {
        return IdCarImg1Local;
    }

    public void setIdCarImg1Local(String idCarImg1Local) {
        IdCarImg1Local = idCarImg1Local;
    }

    public String getIdCarImg2Local() {
        return IdCarImg2Local;
    }

    public void setIdCarImg2Local(String idCarImg2Local) {
        IdCarImg2Local = idCarImg2Local;
    }

    public String getDriverLicenseImgLocal() {
        return DriverLicenseImgLocal;
    }

    public void setDriverLicenseImgLocal(String driverLicenseImgLocal) {
        this.DriverLicenseImgLocal = driverLicenseImgLocal;
    }

    public String getCarImgLocal() {
        return CarImgLocal;
    }

    public void setCarImgLocal(String carImgLocal) {
        this.CarImgLocal = carImgLocal;
    }

    public String getUserIdEncode() {
        return UserIdEncode;
    }

    public void setUserIdEncode(String userIdEncode) {
        this.UserIdEncode = userIdEncode;
    }

    /**
     * DriverId is a primitive int and reads 0 when never set. UserIdEncode is a separate string
     * that the class does not derive from it.
     */
    public int getDriverId() {
        return DriverId;
    }

    public void setDriverId(int driverId) {
        this.DriverId = driverId;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        this.RealName = realName;
    }

    public String getDriverPhone() {
        return DriverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.DriverPhone = driverPhone;
    }

    /**
     * No toString is defined, so logging the bean prints the class name and hash, not the ID card
     * number or the phone.
     */
    public String getIdCardNo() {
        return IdCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.IdCardNo = idCardNo;
    }

    public String getIdCarImg1() {
        return IdCarImg1;
    }

    public void setIdCarImg1(String idCarImg1) {
        this.IdCarImg1 = idCarImg1;
    }

    public String getIdCarImg2() {
        return IdCarImg2;
    }

    public void setIdCarImg2(String idCarImg2) {
        this.IdCarImg2 = idCarImg2;
    }

    public String getDriverLicenseNo() {
        return DriverLicenseNo;
    }

    public void setDriverLicenseNo(String driverLicenseNo) {
        this.DriverLicenseNo = driverLicenseNo;
    }

    public String getDriverLicenseImg() {
        return DriverLicenseImg;
    }

    public void setDriverLicenseImg(String driverLicenseImg) {
        this.DriverLicenseImg = driverLicenseImg;
    }

    public String getCarImg() {
        return CarImg;
    }

    public void setCarImg(String carImg) {
        this.CarImg = carImg;
    }

    /**
     * The status is free text. Any value is accepted, so the set of valid statuses is decided by
     * whoever fills the bean.
     */
    public String getAuditeStatus() {
        return AuditeStatus;
    }

    public void setAuditeStatus(String auditeStatus) {
        this.AuditeStatus = auditeStatus;
    }

    /**
     * Balance and top-up total are strings, so they keep their decimal digits exactly as supplied:
     * "12.50" stays "12.50". Parsing to double cannot hold a value such as 0.1 exactly.
     */
    public String getAccountBalance() {
        return AccountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.AccountBalance = accountBalance;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.TotalAmount = totalAmount;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        this.AreaCode = areaCode;
    }

    public String getArea1() {
        return Area1;
    }

    public void setArea1(String area1) {
        this.Area1 = area1;
    }

    public String getArea2() {
        return Area2;
    }

    public void setArea2(String area2) {
        this.Area2 = area2;
    }

    public String getArea3() {
        return Area3;
    }

    public void setArea3(String area3) {
        this.Area3 = area3;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    /**
     * A string, so sorting drivers by registration time needs it parsed. Text order matches time
     * order only when every value uses the same zero-padded format.
     */
    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        this.DateTime = dateTime;
    }
}
