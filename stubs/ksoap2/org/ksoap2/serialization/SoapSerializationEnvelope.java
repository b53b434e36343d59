// Stand-in for ksoap2's SoapSerializationEnvelope, written for this project from its callers;
// not the vendor's code.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /**
     * Kept but never read by this stub's transport; in ksoap2 it changes how properties are
     * namespaced when the envelope is written.
     */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
