// Stand-in for ksoap2's HttpTransportSE, written for this project; not the vendor's code.
// Posts a SOAP 1.1 envelope over HttpURLConnection and parses the answer with org.xmlpull.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HttpTransportSE {
    private static final String ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final int TIMEOUT = 20000;
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        // The envelope is always SOAP 1.1 here, whatever version the envelope object holds; ksoap2
        // picks the envelope namespace from that version.
        StringBuilder sb = new StringBuilder("<v:Envelope xmlns:v=\"" + ENV_NS + "\"><v:Header/><v:Body>");
        writeObject(sb, (SoapObject) envelope.bodyOut);
        byte[] body = sb.append("</v:Body></v:Envelope>").toString().getBytes("UTF-8");

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                throw new HttpResponseException("HTTP request failed, HTTP status: " + code, code);
            }
            InputStream in = conn.getInputStream();
            try {
                envelope.bodyIn = parseBody(in);
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private static void writeObject(StringBuilder sb, SoapObject so) {
        sb.append('<').append(so.getName()).append(" xmlns=\"").append(so.getNamespace()).append("\">");
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object value = so.getProperty(i);
            if (value instanceof SoapObject) {
                writeObject(sb, (SoapObject) value);
                continue;
            }
            String name = so.getPropertyName(i);
            sb.append('<').append(name).append('>');
            if (value != null) {
                sb.append(escape(value.toString()));
            }
            sb.append("</").append(name).append('>');
        }
        sb.append("</").append(so.getName()).append('>');
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Object parseBody(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser p = factory.newPullParser();
        p.setInput(in, null);
        while (!(p.next() == XmlPullParser.START_TAG && "Body".equals(p.getName()) && ENV_NS.equals(p.getNamespace()))) {
            if (p.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("no SOAP Body");
            }
        }
        if (p.nextTag() != XmlPullParser.START_TAG) {
            return null;
        }
        String ns = p.getNamespace();
        String name = p.getName();
        Object result = readElement(p);
        if ("Fault".equals(name) && ENV_NS.equals(ns)) {
            Object fault = result instanceof SoapObject ? faultString((SoapObject) result) : result;
            // Here a Fault is thrown from call as a plain IOException carrying its faultstring;
            // ksoap2 instead stores a SoapFault in bodyIn, which getResponse then throws.
            throw new IOException(String.valueOf(fault));
        }
        return result instanceof SoapObject ? result : new SoapObject(ns, name);
    }

    private static Object faultString(SoapObject fault) {
        for (int i = 0; i < fault.getPropertyCount(); i++) {
            if ("faultstring".equals(fault.getPropertyName(i))) {
                return fault.getProperty(i);
            }
        }
        return fault;
    }

    // A text-only element gives its String, one with child elements a SoapObject.
    private static Object readElement(XmlPullParser p) throws IOException, XmlPullParserException {
        SoapObject so = null;
        StringBuilder text = new StringBuilder();
        String ns = p.getNamespace();
        String name = p.getName();
        while (true) {
            int ev = p.next();
            if (ev == XmlPullParser.START_TAG) {
                if (so == null) {
                    so = new SoapObject(ns, name);
                }
                so.addProperty(p.getName(), readElement(p));
            } else if (ev == XmlPullParser.TEXT) {
                text.append(p.getText());
            } else if (ev == XmlPullParser.END_TAG || ev == XmlPullParser.END_DOCUMENT) {
                // Text-only elements come back as String here, where ksoap2 gives SoapPrimitive
                // objects whose toString is the text.
                return so != null ? so : text.toString();
            }
        }
    }
}
