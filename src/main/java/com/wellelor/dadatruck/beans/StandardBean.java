/*
 * Holds a pricing standard: default distance, vehicle type, starting fare and extra fee, all kept
 * as strings.
 */
package com.wellelor.dadatruck.beans;

/**
 * 内容：计价标准
 */
public class StandardBean {
    /**
     * No arithmetic is done here. Callers must parse these strings, and Double.parseDouble throws
     * on a null or non-numeric value.
     */
    private String DefaultDistance;
    private String carType;
    private String startingFare;
    private String superFee;

    public String getDefaultDistance() {
        return DefaultDistance;
    }

    public void setDefaultDistance(String defaultDistance) {
        DefaultDistance = defaultDistance;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getStartingFare() {
        return startingFare;
    }

    public void setStartingFare(String startingFare) {
        this.startingFare = startingFare;
    }

    public String getSuperFee() {
        return superFee;
    }

    public void setSuperFee(String superFee) {
        this.superFee = superFee;
    }
}
