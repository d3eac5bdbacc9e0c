// Stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk) openapi ErrorInfo: an error JSON
// (error, error_code, request); text that is not JSON becomes the error itself.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorInfo {
    public String error;
    public String error_code;
    public String request;

    public static ErrorInfo parse(String json) {
        ErrorInfo info = new ErrorInfo();
        try {
            JSONObject object = new JSONObject(json);
            info.error = object.optString("error", "");
            info.error_code = object.optString("error_code", "");
            info.request = object.optString("request", "");
        } catch (JSONException | NullPointerException e) {
            info.error = json;
        }
        return info;
    }

    @Override
    public String toString() {
        return "error: " + error + ", error_code: " + error_code + ", request: " + request;
    }
}
