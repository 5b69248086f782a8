/*
 * Shows the signed-in driver's account screen: when the view is created it loads the profile from
 * the CMS "profile" endpoint into the bound views and writes the installed app's version name.
 * Clicks from the layout arrive in onCommandExecuted, which opens a dialog or another screen for
 * each known view id. Logout calls the CMS "logout" endpoint and, only when that succeeds, clears
 * the stored session and preferences, finishes the host activity and starts MainActivity. The
 * swipe-refresh spinner is the profile load's busy indicator: getDriverProfile turns it on and
 * both of its callbacks turn it off. setInboxCountUnread is public so other code can push the
 * unread badge count into this screen.
 */
package id.code.gimidriver.activity.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;

import id.code.commons.android.model.UserSession;
import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.account.help.ChangeEmailDialog;
import id.code.gimidriver.activity.account.help.HelpActivity;
import id.code.gimidriver.activity.base.BindingFragment;
import id.code.gimidriver.activity.home.MainActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.preferences.UserPref;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.FragmentAccountBinding;
import id.code.gimidriver.model.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountFragment extends BindingFragment<FragmentAccountBinding> implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_account;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the layout's command handler, which is how clicked views
        // reach onCommandExecuted.
        super.getBinding().setCommand(this);
        getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        getBinding().swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red));
        // The first load is started directly, since the refresh listener only fires on a user
        // swipe; getDriverProfile switches the spinner on itself.
        onRefresh();

        // The version comes from the local package manager, so it is shown even when the profile
        // request fails.
        getBuildAppVersion();

    }

    @Override
    public void onCommandExecuted(View sender) {
        // Dispatches on the clicked view's id; an id not matched by any branch does nothing.
        if (sender.getId() == R.id.viewChangeEmail) {
            ChangeEmailDialog fragment = new ChangeEmailDialog();
            // When the email change completes, the profile is fetched again so the screen shows
            // the new address.
            fragment.setListener(new ChangeEmailDialog.onCompleteListener() {
                @Override
                public void onCompleteChangeEmail() {
                    onRefresh();
                }
            });
            // Shown through the child fragment manager so the dialog is tied to this fragment's
            // lifecycle; the tag is empty.
            fragment.show(super.getChildFragmentManager(), "");
        } else if (sender.getId() == R.id.viewHelp) {
            super.startActivity(new Intent(super.getContext(), HelpActivity.class));
        } else if (sender.getId() == R.id.viewChangePassword) {
            super.startActivity(new Intent(getContext(), ChangePasswordActivity.class));
        } else if (sender.getId() == R.id.viewSkemaPoint) {
            // InfoDetailActivity receives the title to display and an int contentId that selects
            // which content it shows; the other info rows below follow the same pattern with their
            // own title and id.
            startActivity(new Intent(getContext(), InfoDetailActivity.class).putExtra("title", "Skema Poin").putExtra("contentId", 7));
        } else if (sender.getId() == R.id.viewSyaratLayanan) {
            startActivity(new Intent(getContext(), InfoDetailActivity.class).putExtra("title", "Syarat Layanan").putExtra("contentId", 2));
        } else if (sender.getId() == R.id.viewKebijakan) {
            startActivity(new Intent(getContext(), InfoDetailActivity.class).putExtra("title", "Kebijakan").putExtra("contentId", 3));
        } else if (sender.getId() == R.id.viewInbox) {
            super.startActivity(new Intent(getContext(), InboxActivity.class));
        } else if (sender.getId() == R.id.btnLogout) {
            // Logout runs only after the user confirms; the negative callback is empty, so
            // declining leaves the session untouched.
            DialogUtil.showDialogYesNo(getContext(), "Keluar", "Apa Anda yakin ingin keluar?", new DialogUtil.DialogInterface() {
                @Override
                public void onPositiveClickListener() {
                    logout();
                }

                @Override
                public void onNegativeClickListener() {

                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // onRefresh is the single reload path, used by the swipe gesture, the first display, the
        // email-change callback and the snackbar retry buttons.
        getDriverProfile();
    }


    //GET DRIVER DATA PROFILE ONLINE
    private void getDriverProfile() {
        String url = Config.getCMS_URL() + "profile";
        // Spinner goes on before the request is queued; both the result and the error callback
        // switch it off again.
        getBinding().swipeRefreshLayout.setRefreshing(true);
        VolleySingleton.addRequest(new VolleyReq<>(this, com.android.volley.Request.Method.GET, url, url, new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                // The profile is read from the response's "data" object; optJSONObject yields null
                // instead of throwing when that key is missing or is not an object.
                UserModel userModel = new UserModel(result.optJSONObject("data"));
                setViewProfileDriver(userModel);
                // The container is made visible only here, after the fields have been filled from
                // a successful response.
                getBinding().viewContainer.setVisibility(View.VISIBLE);
                getBinding().swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                getBinding().swipeRefreshLayout.setRefreshing(false);
                // On failure the snackbar carries a retry action that re-runs onRefresh and so
                // repeats the whole profile load.
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), "Coba lagi", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }

            // The raw response is passed through unchanged, so onVolleyResult receives the full
            // body and reads "data" itself.
            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws
                    JSONException, VolleyError {
                return response;
            }
        }));
    }

    //GET APP VERSION ONLINE
    private void getAppVersion() {
        String url = Config.getCMS_URL() + "parameter/31";
        VolleySingleton.addRequest(new VolleyReq<>(this, com.android.volley.Request.Method.GET, url, url, new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                getBinding().swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                getBinding().swipeRefreshLayout.setRefreshing(false);
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), "Coba lagi", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws
                    JSONException, VolleyError {
                return response;
            }
        }));
    }


    //SET DRIVER PROFILE
    private void setViewProfileDriver(UserModel userModel) {

        getBinding().textName.setText(userModel.getName());
        getBinding().textEmail.setText(userModel.getEmail());
        // String.valueOf turns whatever getPhone returns into text before StringFormat formats it
        // for display.
        getBinding().textTelephone.setText(StringFormat.formatTextPhone(String.valueOf(userModel.getPhone())));

        getBinding().textProvince.setText(userModel.getProvinceName());
        getBinding().textCity.setText(userModel.getCityName());

    }

    private void getBuildAppVersion() {
        try {
            // Reads versionName for this app's own package; flag 0 asks for no extra package
            // details.
            String buildVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;

            getBinding().textAppVersion.setText(buildVersion);

        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version text is left as it was and only the stack
            // trace is printed.
            e.printStackTrace();
        }
    }


    private void clearFcmToken() throws JSONException {

        final ProgressDialog mProgressDialog = DialogUtil.showIndeterminateDialog(getContext());
        String url = Config.getCMS_URL() + "update-fcm";
        JSONObject body = new JSONObject();

        body.put("FCMToken", "0");

        VolleySingleton.addRequest(new VolleyReq<>(this, com.android.volley.Request.Method.POST, url, "x-postFCM", JsonUtil.postData(body), new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                Log.d("x-postRegID", result.toString());

                DialogUtil.dismiss(mProgressDialog);
                UserSession.getSession(getContext()).clear(getContext());
                UserPref.getPref(getContext()).clear();

                Intent intent = new Intent(getContext(), MainActivity.class);
                getActivity().finish();
                startActivity(intent);
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                DialogUtil.dismiss(mProgressDialog);
                Toast.makeText(getContext(), App.parseUserUnderstandableError(error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        }));
    }

    private void logout() {
        // The progress dialog stays up for the whole logout request and is dismissed in both
        // callbacks.
        final ProgressDialog mProgressDialog = DialogUtil.showIndeterminateDialog(getContext());

        String url = Config.getCMS_URL() + "logout";


        VolleySingleton.addRequest(new VolleyReq<>(this, com.android.volley.Request.Method.GET, url, "x-logout", new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {

                DialogUtil.dismiss(mProgressDialog);

                // Local session and preferences are wiped only after the server accepts the
                // logout; on error the user stays signed in and just sees a toast.
                UserSession.getSession(getContext()).clear(getContext());
                UserPref.getPref(getContext()).clear();

                Intent intent = new Intent(getContext(), MainActivity.class);
                // Finishing the host activity removes it from the back stack, so Back from the new
                // MainActivity cannot return to this signed-in screen.
                getActivity().finish();
                startActivity(intent);
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                DialogUtil.dismiss(mProgressDialog);
                Toast.makeText(getContext(), App.parseUserUnderstandableError(error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public JSONObject onVolleyResponseAsync
                    (VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        }));
    }

    public void setInboxCountUnread(int unreadCount) {
        // The count text is always written and visibility then decides whether it shows: 3 shows
        // "3", 0 hides the badge, and any other non-zero value, negatives included, is shown.
        getBinding().textViewKotakPesanValue.setText(String.valueOf(unreadCount));

        if (unreadCount!=0) {
            getBinding().textViewKotakPesanValue.setVisibility(View.VISIBLE);
        } else {
            getBinding().textViewKotakPesanValue.setVisibility(View.GONE);
        }
    }
}
