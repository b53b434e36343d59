/*
 * Groups a skip type number with a driver profile and a vehicle type, so the three travel as one
 * object.
 */
package com.wellelor.dadatruck.beans;

import java.io.Serializable;

public class InfoSkipCarTypeBean implements Serializable {

    private int SkipType;
    /**
     * Both nested types implement Serializable, which Java serialization of this wrapper needs for
     * any non-null nested field.
     */
    private DriverDataBean DriverData;
    private CarTypeBean CarType;

    public int getSkipType() {
        return SkipType;
    }

    public void setSkipType(int skipType) {
        SkipType = skipType;
    }

    public DriverDataBean getDriverData() {
        return DriverData;
    }

    public void setDriverData(DriverDataBean driverData) {
        DriverData = driverData;
    }

    public CarTypeBean getCarType() {
        return CarType;
    }

    public void setCarType(CarTypeBean carType) {
        CarType = carType;
    }
}
