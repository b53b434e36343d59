package com.wellelor.dadatruck.db;

/**
 * Holder for a ranked metric: a rank, a label, a double ratio and a unit. These are exposed only
 * through getters, and the class itself assigns none of them.
 */
public class MetricBean {
    private int rank;
    private String label;
    private double ratio;
    private String unit;

    public int getRank() {
        return this.rank;
    }

    public String getLabel() {
        return this.label;
    }

    public double getRatio() {
        return this.ratio;
    }

    public String getUnit() {
        return this.unit;
    }
}
