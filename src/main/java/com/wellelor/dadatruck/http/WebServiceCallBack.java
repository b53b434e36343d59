/*
 * Callback for a SOAP call, receiving either the response body on success or an error message.
 */
package com.wellelor.dadatruck.http;

import org.ksoap2.serialization.SoapObject;

public interface WebServiceCallBack {
    void onComplete(SoapObject rusult);

    void onError(String msg);
}
