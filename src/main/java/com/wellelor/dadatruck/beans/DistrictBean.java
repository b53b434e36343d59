/*
 * Pairs a place name with its code, with one constructor for an empty instance, one for a filled
 * instance, and a toString for display.
 */
package com.wellelor.dadatruck.beans;

/**
*文件名：DistrictBean.java
*描述：市-邮政编码实体
*/
public class DistrictBean {
	
	/**
	 * 名称，比如北京
	 */
	private String name;
	/**
	 * 对应的邮政编码
	 */
	private String districtcode;
	
	
	 /**
	  * Leaves name and districtcode null until the setters are called.
	  */
	 public DistrictBean()
	 {}

	public DistrictBean(String name, String districtcode) {
		this.name = name;
		this.districtcode = districtcode;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	/**
	 * Reads districtcode. This accessor pair is named Zipcode, while toString labels the same
	 * value districtcode.
	 */
	public String getZipcode() {
		return districtcode;
	}


	public void setZipcode(String districtcode) {
		this.districtcode = districtcode;
	}

	@Override
	public String toString() {
		return "DistrictBean [name=" + name + ", districtcode=" + districtcode
				+ "]";
	}
	
}
