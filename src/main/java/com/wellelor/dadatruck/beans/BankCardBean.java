/*
 * Holds one bound bank card: card type, bank id and name, owner platform and user id, card number,
 * account holder name, and who created and last changed the record and when. Every member is a
 * getter or setter over its own field, with no checks.
 */
package com.wellelor.dadatruck.beans;

import java.io.Serializable;

/**
 * 内容：绑定的银行卡相关信息
 */
public class BankCardBean implements Serializable {

    //银行卡种类的名称
    private String BankCardType;
    //银行ID
    private int BankId;
    //银行 名称
    private String BankName;
    //拥有者所属平台
    private int UserType;
    //当前银行卡主人的ID
    private int CardOwnerUserId;
    //银行卡账号
    private String BankCardNo;
    //开户人姓名
    private String AccountUserName;
    //绑定银行卡的创建和修改信息
    private String CreateBy;
    /**
     * Creation and modification times are strings, kept in whatever format they arrive in and
     * never parsed here.
     */
    private String CreateOn;
    private String ModifyBy;
    private String ModifyOn;

    public String getBankCardType() {
        return BankCardType;
    }

    public void setBankCardType(String bankCardType) {
        this.BankCardType = bankCardType;
    }

    public int getBankId() {
        return BankId;
    }

    public void setBankId(int bankId) {
        this.BankId = bankId;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        this.BankName = bankName;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        this.UserType = userType;
    }

    public int getCardOwnerUserId() {
        return CardOwnerUserId;
    }

    public void setCardOwnerUserId(int cardOwnerUserId) {
        this.CardOwnerUserId = cardOwnerUserId;
    }

    /**
     * The card number is a string, which keeps leading zeros and any length. A 20-digit number
     * would not fit in a long, whose largest value has 19 digits.
     */
    public String getBankCardNo() {
        return BankCardNo;
    }

    /**
     * No toString is defined, so printing the bean shows only the class name and hash code, not
     * this number.
     */
    public void setBankCardNo(String bankCardNo) {
        this.BankCardNo = bankCardNo;
    }

    public String getAccountUserName() {
        return AccountUserName;
    }

    public void setAccountUserName(String accountUserName) {
        this.AccountUserName = accountUserName;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        this.CreateBy = createBy;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        this.CreateOn = createOn;
    }

    public String getModifyBy() {
        return ModifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.ModifyBy = modifyBy;
    }

    public String getModifyOn() {
        return ModifyOn;
    }

    public void setModifyOn(String modifyOn) {
        this.ModifyOn = modifyOn;
    }
}
