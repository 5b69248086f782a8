package id.code.gimidriver.component.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import id.code.gimidriver.model.UserModel;

/**
 * Class for user preference
 * 사용자 환경 설정을 위한 클래스
 */

public class UserPref {
    private static final String PREFER_NAME = "UserPref";
    private static UserPref userPref;
    private static SharedPreferences pref;
    private static SharedPreferences.Editor editor;

    /**
     * Creates the single instance lazily. Only the first caller's context is used to open the
     * preferences file; later calls ignore the context they pass.
     */
    public static UserPref getPref(Context context) {
        if(userPref == null) {
            pref = context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
            userPref = new UserPref();
            editor = pref.edit();
        }
        return userPref;
    }

    /**
     * All seven fields are written together. commit() blocks until the file is written.
     */
    public void saveUser(UserModel user) {
        // Storing id in pref
        editor.putLong("ID", user.getId());
        // Storing email in pref
        editor.putString("Email", user.getEmail());
        // Storing status in pref
        editor.putInt("Status", user.getStatus());
        // Storing balance in pref
        editor.putInt("Balance", user.getBalance());
        // Storing point in pref
        editor.putInt("Point", user.getPoint());
        // Storing account no in pref
        editor.putString("AccountNo", user.getAccountNo());
        // Storing phone in pref
        editor.putString("Phone", user.getPhone());
        editor.commit();
    }

    /**
     * A key that was never saved reads back as 0 or "", so after clear() this returns a user with
     * id 0.
     */
    public UserModel getUser() {
        UserModel user = new UserModel();
        user.setId(pref.getLong("ID", 0));
        user.setEmail(pref.getString("Email", ""));
        user.setStatus(pref.getInt("Status", 0));
        user.setPoint(pref.getInt("Point", 0));
        user.setBalance(pref.getInt("Balance", 0));
        user.setAccountNo(pref.getString("AccountNo", ""));
        user.setPhone(pref.getString("Phone", ""));
        return user;
    }

    /**
     * Removes every key in this preferences file and writes asynchronously.
     */
    public void clear() {
        editor.clear().apply();
    }
}
