// Stand-in for ksoap2's SoapEnvelope, written for this project from its callers; not the vendor's code.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER10 = 100;
    public static final int VER11 = 110;
    public static final int VER12 = 120;

    public final int version;
    public Object bodyIn;
    public Object bodyOut;

    /**
     * Only the version is kept; ksoap2's constructor also sets the envelope, encoding and schema
     * namespaces that match it.
     */
    public SoapEnvelope(int version) {
        this.version = version;
    }
}
