/*
 * Sends a JSON object by HTTP POST to one fixed endpoint and returns the response body as a
 * string. openPostConnection opens and configures the connection, writes the JSON text and returns
 * it; postAndReadBody reads the body only for status 200 and always disconnects afterwards. The
 * static toastHelper and executor are shared package-wide, and ToastHelper.showToast uses
 * toastHelper.
 */
package app.ads;

import android.util.Log;

import app.ad.AdWrapper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public abstract class NetworkUtils  {


    public final static ToastHelper toastHelper = new ToastHelper();
    public final static AdWrapper executor = new AdWrapper(8,false);

    public static HttpURLConnection openPostConnection(JSONObject object) {
        String pathUrl = "https://ai.login.umeng.com/api/demo/info";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(pathUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // Connect and read timeouts are both 15000 ms, 15 seconds each.
            conn.setConnectTimeout(15000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.connect();
            String params = object.toString();// params 是封装请求参数的数据
            // 将参数输出到连接
            OutputStream os = conn.getOutputStream();
            try {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                os.write(params.getBytes());
                os.flush();
            } finally {
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exceptions are only printed, so this may return a connection whose write failed, or null
        // when opening failed.
        return conn;
    }

    public static String postAndReadBody(JSONObject object) {
        String result = null;
        HttpURLConnection conn = null;
        try {
            conn = openPostConnection(object);
            // Any status other than 200, or a null connection, leaves result null.
            if (conn != null && conn.getResponseCode() == 200) {
                // 从输入流读取返回内容  conn.getInputStream()
                InputStreamReader input = new InputStreamReader(conn.getInputStream());
                StringBuffer buffer = new StringBuffer();  // 存放所有数据
                int read;
                try {
                    // Reads one char per call until -1, decoding with the default charset.
                    while ((read = input.read()) != -1) {
                        buffer.append((char) read);
                    }
                } finally {
                    input.close();
                }
                // 返回字符串
                result = buffer.toString();
                Log.i("jessie", result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                // Disconnecting in finally releases the connection on success, non-200 and
                // exceptions alike.
                conn.disconnect();
            }
        }
        return result;
    }
}
