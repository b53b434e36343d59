/*
 * Plain serializable holder for a user's profile, login, credential and contact details, with one
 * String per field and a getter and setter for each. No setter validates or converts its argument,
 * and any field not yet set reads as null.
 */
package com.wellelor.dadatruck.beans;

import java.io.Serializable;

/**
 * Every field takes part in serialization, since none is transient. No serialVersionUID is
 * declared, so the runtime derives one from the class structure, and adding, removing or retyping
 * a field changes it.
 */
public class UserInfoBean implements Serializable{
	/**
	 * CredentialId is stored apart from CredentialType, and nothing here checks that the two
	 * agree.
	 */
	private String CredentialId;
	private String CredentialType;
	private String Residence;
	private String Name;
	private String MaritalStatus;
	/**
	 * UserId and UserName are independent fields; setting one never updates the other.
	 */
	private String UserId;
	private String UserName;
	private String Password;
	private String Sex;
	private String Phone;
	private String QQ;
	private String EMail;
	private String Answer;
	private String Issuse;
	private String Address;
	private String PostalCode;
	private String DriverId;
	
	/**
	 * Accessors keep the field spelling with a capital first letter, so the field EMail maps to
	 * getEMail/setEMail and QQ maps to getQQ/setQQ.
	 */
	public String getEMail() {
		return EMail;
	}
	public void setEMail(String eMail) {
		EMail = eMail;
	}
	public String getPostalCode() {
		return PostalCode;
	}
	public void setPostalCode(String postalCode) {
		PostalCode = postalCode;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getCredentialId() {
		return CredentialId;
	}
	public void setCredentialId(String credentialId) {
		CredentialId = credentialId;
	}
	public String getCredentialType() {
		return CredentialType;
	}
	public void setCredentialType(String credentialType) {
		CredentialType = credentialType;
	}
	public String getResidence() {
		return Residence;
	}
	public void setResidence(String residence) {
		Residence = residence;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getMaritalStatus() {
		return MaritalStatus;
	}
	public void setMaritalStatus(String maritalStatus) {
		MaritalStatus = maritalStatus;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getPassword() {
		return Password;
	}
	public void setPassword(String password) {
		Password = password;
	}
	public String getSex() {
		return Sex;
	}
	public void setSex(String sex) {
		Sex = sex;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getQQ() {
		return QQ;
	}
	public void setQQ(String qQ) {
		QQ = qQ;
	}
	public String getIssuse() {
		return Issuse;
	}
	public void setIssuse(String issuse) {
		Issuse = issuse;
	}
	public String getAnswer() {
		return Answer;
	}
	public void setAnswer(String answer) {
		Answer = answer;
	}
	public String getDriverId() {
		return DriverId;
	}
	public void setDriverId(String driverId) {
		DriverId = driverId;
	}
	
}
