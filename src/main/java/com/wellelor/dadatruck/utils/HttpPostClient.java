/*
 * Sends one blocking HTTP POST and reads the whole reply as UTF-8 text, so it has to run off the
 * main thread, where Android refuses network access. Any failure, including an error status that
 * makes getInputStream throw, is printed and reported as "".
 */
package com.wellelor.dadatruck.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpPostClient {

    /**
     * Posts a form-urlencoded body and returns the reply text, or "" when the request fails.
     */
    public static String post(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Connecting and each read give up after 10 seconds, and the timeout then ends in the
            // "" result.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            // Reads 1 KB chunks until end of stream; the bytes are decoded once at the end, so a
            // multi-byte character split across two chunks still decodes whole.
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Runs on success and failure alike and releases the connection.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
