/*
 * Reads the status block of a server response (a success flag, an application status code, a
 * message and the HTTP code) from a JSON object. StatusCodes gives names to the codes that callers
 * compare against.
 */
package id.code.gimidriver.model;

import org.json.JSONObject;

public class Metadata {
    private boolean status;
    private int statusCode;
    private String message;
    private int httpCode;

    public Metadata(JSONObject metaJSONObject) {
        // Each field is guarded separately, so a null metadata object gives status false,
        // statusCode 0, message null and httpCode 0 instead of throwing. When the object exists
        // but a key is missing, that field falls back to the opt* default.
        this.status = metaJSONObject == null ? false : metaJSONObject.optBoolean("status", false);
        this.statusCode = metaJSONObject == null ? 0 : metaJSONObject.optInt("status_code");
        this.message = metaJSONObject == null ? null : metaJSONObject.optString("message");
        this.httpCode = metaJSONObject == null ? 0 : metaJSONObject.optInt("http_code");
    }

    public boolean isStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Plain int constants mixing HTTP status values with application codes. Nothing ties them to
     * the parsed fields, so their meaning depends on which getter a caller compares them with.
     */
    public static class StatusCodes {
        //http
        public static final int OK = 200;
        public static final int FORBIDDEN = 403;
        public static final int NOT_FOUND = 404;
        public static final int METHOD_NOT_ALLOWED = 405;
        public static final int UNPROCESSABLE_ENTITY = 422;

        public static final int INTERNAL_SERVER_ERRROR = 500;

        public static final int MISSING_PARAMETER = 1001;
        public static final int QUERY_ERROR = 1003;
        public static final int INVALID_LOGIN = 401;
        public static final int TOKEN_EXPIRED = 1002;
        public static final int USER_NOT_FOUND = 1004;
        public static final int TOKEN_NOT_FOUND = 1006;
        public static final int EMAIL_ALREADY_USED = 1023;
        public static final int TELEPHONE_ALREADY_USED = 1024;
        public static final int PASSWORD_INVALID = 1025;
        public static final int QUIZ_ALREADY_START = 1028;
    }
}
