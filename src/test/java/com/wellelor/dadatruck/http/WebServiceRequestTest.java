/*
 * Sends raw Api calls through WebServiceRequest to the stub server and unwraps two layers of JSON:
 * ApiResult holds an object with State, Data and Msg, and Data is itself a JSON string.
 */
package com.wellelor.dadatruck.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellelor.dadatruck.AppTest;

import org.json.JSONObject;
import org.junit.Test;
import org.ksoap2.serialization.SoapObject;

/** A SOAP call through WebServiceRequest reaches the api and returns its ApiResult. */
public class WebServiceRequestTest extends AppTest {

    private static JSONObject call(String mode, JSONObject param) throws Exception {
        WebServiceRequest request = new WebServiceRequest(app());
        SoapObject api = request.getSoapObject("Api");
        // Param goes in as a string of JSON; the stub server parses such a string back into an
        // object before dispatching on Mode.
        api.addProperty("Parameters", new JSONObject().put("Mode", mode).put("Param", param.toString()).toString());
        // The stub server names the result element after the SOAP method, so Api answers with
        // ApiResult, and the stub transport returns text-only elements as Strings.
        return new JSONObject(request.getRusult(api).getProperty("ApiResult").toString());
    }

    @Test
    public void soapCallReturnsTheApiResult() throws Exception {
        // Reading the password from server state keeps the test free of the seed's values.
        String password = server.state().byPhone(PHONE).Password;
        JSONObject login = call("DriverLogin", new JSONObject().put("UserName", PHONE).put("Password", password));
        assertTrue(login.getBoolean("State"));
        assertEquals(server.state().byPhone(PHONE).UserIdEncode,
                new JSONObject(login.getString("Data")).getString("UserIdEncode"));
        JSONObject refused = call("DriverLogin", new JSONObject().put("UserName", PHONE).put("Password", "x"));
        assertFalse(refused.getBoolean("State"));
        assertFalse(refused.getString("Msg").isEmpty());
        assertFalse(call("NoSuchMode", new JSONObject()).getBoolean("State"));
    }
}
