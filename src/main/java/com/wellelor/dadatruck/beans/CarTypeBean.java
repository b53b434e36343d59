/*
 * Describes one vehicle type: ids, Chinese name, area code, body dimensions, maximum load and
 * volume, a default price, a default distance and an extra price for going beyond that distance.
 * All values, including numeric ones, are held as strings and passed through getters and setters
 * unchanged. The class computes no fare.
 */
package com.wellelor.dadatruck.beans;

import java.io.Serializable;

/**
 * 内容：车辆类型相关信息
 */
public class CarTypeBean implements Serializable{

    //车辆类型ID
    private String CarTypeId;
    //车辆类型中文名称
    private String CarName;
    //地区编码
    private String AreaCode;
    //车辆ID
    private String CarId;
	
	// 车辆长度
	private String Length;
	//车辆宽度
	private String Width;
	//车辆高度
	private String Height;
	//车辆最大载质量
	private String MaxWeight;
	//车辆体积
	private String Volume;	
	
    //车辆默认价格
    private String DefaultMoney;
    //车辆默认公里
    private String DefaultDistance;
    //超出公里数对应的额外价格
    private String OverPrice;

    // 扩展域1
    private String ExtendColumn1;


    public String getCarTypeId() {
        return CarTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.CarTypeId = carTypeId;
    }

    public String getCarName() {
        return CarName;
    }

    public void setCarName(String carName) {
        this.CarName = carName;
    }

    /**
     * Money and distance come back as text. Double.parseDouble throws NumberFormatException on
     * non-numeric text and NullPointerException when the field was never set, so callers must
     * guard before doing arithmetic.
     */
    public String getDefaultMoney() {
        return DefaultMoney;
    }

    public void setDefaultMoney(String defaultMoney) {
        this.DefaultMoney = defaultMoney;
    }

    /**
     * The extra price for distance beyond DefaultDistance, held as text. Nothing here combines it
     * with DefaultMoney into a fare.
     */
    public String getOverPrice() {
        return OverPrice;
    }

    public void setOverPrice(String overPrice) {
        this.OverPrice = overPrice;
    }

    public String getDefaultDistance() {
        return DefaultDistance;
    }

    public void setDefaultDistance(String defaultDistance) {
        this.DefaultDistance = defaultDistance;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        this.AreaCode = areaCode;
    }

    public String getExtendColumn1() {
        return ExtendColumn1;
    }

    public void setExtendColumn1(String extendColumn1) {
        this.ExtendColumn1 = extendColumn1;
    }
	
	public String getCarId() {
        return CarId;
    }

    /**
     * The parameter is named extendColumn but it writes CarId. The dimension, weight and volume
     * setters below reuse the same parameter name, and each writes only its own field.
     */
    public void setCarId(String extendColumn) {
        this.CarId = extendColumn;
    }
	
	public String getLength() {
        return Length;
    }

    public void setLength(String extendColumn) {
        this.Length = extendColumn;
    }

	public String getWidth() {
        return Width;
    }

    public void setWidth(String extendColumn) {
        this.Width = extendColumn;
    }

	public String getHeight() {
        return Height;
    }

    public void setHeight(String extendColumn) {
        this.Height = extendColumn;
    }

	public String getMaxWeight() {
        return MaxWeight;
    }

    public void setMaxWeight(String extendColumn) {
        this.MaxWeight = extendColumn;
    }
	
	public String getVolume() {
        return Volume;
    }

    public void setVolume(String extendColumn) {
        this.Volume = extendColumn;
    }
}
