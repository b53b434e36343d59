/*
 * Builds SOAP 1.0 requests with ksoap2 and sends them to a fixed .NET-style endpoint. A caller
 * first calls getSoapObject to create the request body and adds properties to it. It then passes
 * that body to getRusult, which sends it synchronously and returns the response body. getRusult
 * builds the SOAP action from the method name stored by getSoapObject, so both calls must be made
 * in that order on the same instance. getRusult blocks on network I/O, so it has to run off the
 * Android main thread.
 */
package com.wellelor.dadatruck.http;

import android.content.Context;

import com.wellelor.dadatruck.utils.Logger;

import java.io.IOException;
import java.net.SocketException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class WebServiceRequest {

    // 调试Tag
    public static final String LOG = "devlog.WebServiceRequest";

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 方法名
     */
    private String mMethodName;

    public WebServiceRequest(Context context) {
        this.mContext = context;
    }

    /*
    * 获取方法实体
    *
    * @param methodName
    * @return 返回请求实体
    */
    public SoapObject getSoapObject(String methodName) {
        // 保存方法名
        mMethodName = methodName;
        // 设置命名空间
        String nameSpace = "http://tempuri.org/";
        // 创建属性信息
        return new SoapObject(nameSpace, methodName);
    }

    /*
     * 请求方法，返回SoapObject请求实体
     *
     * @param soapObject
     * @return 返回结果，失败则返回null
     * @throws IOException
     * @throws XmlPullParserException
     */
    public SoapObject getRusult(SoapObject soapObject) throws IOException, XmlPullParserException {
        // Stays null when the response body is not a SoapObject, for instance a fault body, so
        // callers must check for null.
        SoapObject rusult = null; // 返回实体
        String url = "http://carsapi.example:9000/";
        // 判空
        if (url == null) {
            return rusult;
        }
        // SOAP Action
        String actionName = "http://tempuri.org/" + "IServiceApi/" + mMethodName;
        // 创建序列化对象，版本10
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
        // Setting dotNet makes ksoap2 qualify the body with the namespace the way .NET services
        // expect; bodyOut and setOutputSoapObject both set the same outgoing body.
        envelope.bodyOut = soapObject;
        envelope.dotNet = true;
        // 添加请求对象
        envelope.setOutputSoapObject(soapObject);
        // 创建请求对象
        HttpTransportSE httpTransportSE = new HttpTransportSE(url);

        // A SocketException triggers exactly one more attempt with the same envelope. If that
        // attempt also fails, or any other IOException or parse error occurs, the exception
        // propagates to the caller.
        try {
            // The action string ends in mMethodName, so if getSoapObject was never called on this
            // instance it ends in "IServiceApi/null".
            httpTransportSE.call(actionName, envelope);
        } catch (SocketException e) {
            // 网络异常时重试一次
            httpTransportSE.call(actionName, envelope);
        }

        if (envelope.bodyIn instanceof SoapObject) {
            rusult = (SoapObject) envelope.bodyIn;
        }

        if (rusult != null) {
            // The whole response is logged at info level each time a SoapObject body comes back.
            Logger.i(rusult.toString());
        }

        return rusult;
    }

}
