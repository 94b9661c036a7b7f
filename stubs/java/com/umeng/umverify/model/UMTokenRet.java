// Stand-in for the Umeng number-verification SDK's result model
// (com.umeng.umverify.model.UMTokenRet): reads the JSON result given to the listeners.
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class UMTokenRet {
    private final String code;
    private final String msg;
    private final String token;

    private UMTokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    /** Reads a result; a string that is not a JSON object throws IllegalArgumentException. */
    public static UMTokenRet fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new UMTokenRet(object.optString("code"), object.optString("msg"), object.optString("token"));
        } catch (JSONException | NullPointerException e) {
            throw new IllegalArgumentException("not a verification result: " + json, e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "UMTokenRet{code=" + code + ", msg=" + msg + "}";
    }
}
