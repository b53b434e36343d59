/*
 * String keys shared by the code that sends intents to a license service and the code that reads
 * its reply: extra names for the request fields, the extra name under which the broadcast carries
 * its result, and the string naming the service. No logic lives here; sender and receiver must use
 * the same keys.
 */
package com.wellelor.verify;

public class LisenceServiceConst {

    public static final String BOYHOOD_LISENCE_SERVICE_EXTRA_BROADCAST = "extra_broadcast";
    public static final String BOYHOOD_LISENCE_SERVICE_EXTRA_PACKAGE   = "extra_package";
    public static final String BOYHOOD_LISENCE_SERVICE_EXTRA_CHANNEL   = "extra_channel";
    public static final String BOYHOOD_LISENCE_SERVICE_EXTRA_LISENCE_TYPE = "extra_lisence_type";
    public static final String BOYHOOD_LISENCE_SERVICE_EXTRA_VERSION_CODE = "extra_ver_code";
    public static final String BOYHOOD_LISENCE_SERVICE_EXTRA_VERSION_NAME = "extra_ver_name";

    // 广播返回的结果
    public static final String BOYHOOD_LISENCE_SERVICE_BROADCAST_EXTRA_RESULT = "extra_result";

    public static final String BOYHOOD_LISENCE_SERVICE = "com.wellelor.LisenceService";

}
