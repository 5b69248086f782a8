/*
 * Keeps one cached login session, holding a user id and auth token, backed by a private
 * SharedPreferences file named after the class. getSession loads it from preferences on first use
 * and returns the same instance afterwards; clear empties the file and drops the cache so the next
 * getSession reloads defaults.
 */
package id.code.commons.android.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class UserSession extends BaseModel {

    private static UserSession session;

    public static String _AUTH_TOKEN = "authToken";

    public static UserSession getSession(Context context) {
        if (session == null) {
            final SharedPreferences sharedPref = context.getSharedPreferences(
                    UserSession.class.getSimpleName(), Context.MODE_PRIVATE);

            // An empty preferences file yields id 0 and a null token.
            session = new UserSession(sharedPref.getLong(_ID, 0));

            session.token = sharedPref.getString(_AUTH_TOKEN, null);
        }
        return session;
    }

    private String token;

    private UserSession(long id) {
        super.setId(id);
    }

    public String getToken() {
        return token;
    }

    @Override
    public UserSession setId(long id) {
        super.setId(id);
        return this;
    }

    public UserSession setToken(String token) {
        this.token = token;
        return this;
    }

    public JSONObject save(Context context, JSONObject body) {
        // optString returns an empty string when the token key is absent, so that is what gets
        // saved; the body is returned unchanged for chaining.
        setId(body.optLong(_ID))
                .setToken(body.optString(_AUTH_TOKEN))
                .save(context);
        return body;
    }

    public void save(Context context) {
        final SharedPreferences sharedPref = context.getSharedPreferences(
                UserSession.class.getSimpleName(), Context.MODE_PRIVATE);

        sharedPref.edit()
                .putLong(_ID, super.getId())
                .putString(_AUTH_TOKEN, token)
                .apply();
    }

    public void clear(Context context) {
        final SharedPreferences sharedPref = context.getSharedPreferences(
                UserSession.class.getSimpleName(), Context.MODE_PRIVATE);

        sharedPref.edit()
                .clear()
                .apply();

        session = null;
    }
}
