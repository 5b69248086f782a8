/*
 * Shows the details of one voucher, passed in as the "point" extra, and lets the user buy it with
 * points. The user picks a delivery location through LocationPickerActivity, and a province and
 * city through option dialogs that report back through the two selection callbacks; province and
 * city start from the stored user profile. Pressing buy checks that address, province and city are
 * set, asks for confirmation, and then posts a redeem request. On success a dialog is shown, and
 * closing it ends the activity with RESULT_OK, which the calling fragment uses to reload point
 * data.
 */
package id.code.gimidriver.activity.gimipoint.buyvoucher;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.activity.gimipay.dialog.ConfirmDialogFragment;
import id.code.gimidriver.activity.gimipoint.VoucherDescActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.dialog.ConfirmDialogFragment1NoTitle;
import id.code.gimidriver.component.preferences.UserPref;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.databinding.ActivityBuyVoucherDetailBinding;
import id.code.gimidriver.model.PlaceModel;
import id.code.gimidriver.model.UserModel;
import id.code.gimidriver.model.point.PointModel;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyVoucherDetailActivity extends BaseActivity implements ExecutableCommand, VolleyJsonRequest.DestroyableView,
    OptionsProvinceDialogFragment.OnOptionsProvinceSelected, OptionsCityDialogFragment.OnOptionsCitySelected {
    private ActivityBuyVoucherDetailBinding binding;

    private PointModel point;

    /**
     * Set once in onCreate from the current time and sent as RequestCode, so every redeem sent
     * from this screen instance carries the same value.
     */
    private long requestCode;

    /**
     * lat, lng and address are filled only by the location picker result; address stays null until
     * then, and that null is what marks the location as not chosen.
     */
    private double lat;
    private double lng;
    private String address;

    private final int _REQUEST_CODE_LOCATION_PICKER = 10001;

    /**
     * An id of 0 for province or city is treated as not chosen by the city button and by the buy
     * checks.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityBuyVoucherDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_buy_voucher_detail);
        point = getIntent().getParcelableExtra("point");
        binding.setPoint(point);
        binding.setCommand(this);

        super.setToolbar(binding.toolbar, "", true);

        Glide.with(this).load(point.getImagePath()).centerCrop().into(binding.imageViewPhoto);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // scrollRange is read once, on the first offset callback, after the layout has been
            // measured; isShow keeps the title from being reset on every scroll step.
            int scrollRange = -1;
            boolean isShow = false;

            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 down to minus the scroll range, so the sum is 0 only
                // when the bar is fully collapsed, e.g. range 300 and offset -300; only then is
                // the voucher title shown.
                if (scrollRange + verticalOffset == 0) {
                    binding.collapsingToolbarLayout.setTitle(point.getTitle());
                    isShow = true;
                } else if (isShow) {
                    // Hides the title with a space once the bar starts expanding again, and isShow
                    // makes this happen only once per collapse.
                    binding.collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });

        UserModel user = UserPref.getPref(this).getUser();
        provinceId = user.getProvinceId();
        provinceName = user.getProvinceName();
        cityId = user.getCityId();
        cityName = user.getCityName();
        binding.textViewProvinceValue.setText(provinceName);
        binding.textViewCityValue.setText(cityName);

        requestCode = System.currentTimeMillis();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for RESULT_OK, so cancelling the picker keeps the previous location.
        if (requestCode == _REQUEST_CODE_LOCATION_PICKER) {
            if (resultCode == RESULT_OK) {
                PlaceModel place = data.getParcelableExtra("place");
                lat = place.getLat();
                lng = place.getLng();
                address = place.getAddress();
                binding.textViewAddressValue.setText(address);
            }
        }
    }

    /**
     * The later cases reuse the intent variable declared in the address case, because all cases of
     * a switch share one scope; each of them must assign it before use.
     */
    @SuppressWarnings("UnusedAssignment")
    @Override public void onCommandExecuted(View view) {
        switch (view.getId()) {
            case R.id.relativeLayoutAddress:
                Intent intent = new Intent(getContext(), LocationPickerActivity.class);
                // The current location is passed to the picker only once one has been picked, so
                // the picker can open at that place.
                if (address != null) {
                    PlaceModel place = new PlaceModel();
                    place.setLat(lat);
                    place.setLng(lng);
                    place.setAddress(address);
                    intent.putExtra("place", place);
                }
                startActivityForResult(intent, _REQUEST_CODE_LOCATION_PICKER);
                break;

            case R.id.frameLayoutProvince:
                OptionsProvinceDialogFragment provinceFragment = new OptionsProvinceDialogFragment();
                Bundle provinceBundle = new Bundle();
                provinceBundle.putInt("provinceId", provinceId);
                provinceBundle.putString("provinceName", provinceName);
                provinceFragment.setArguments(provinceBundle);
                provinceFragment.show(getSupportFragmentManager(), provinceFragment.getTag());
                break;

            case R.id.frameLayoutCity:
                // The city dialog is given the province id and is only opened once a province is
                // set; otherwise an alert is shown.
                if (provinceId == 0) {
                    new AlertDialog.Builder(this).setMessage("Pilih provinsi").setPositiveButton("Tutup", null).show();
                    break;
                }

                OptionsCityDialogFragment cityFragment = new OptionsCityDialogFragment();
                Bundle cityBundle = new Bundle();
                cityBundle.putInt("provinceId", provinceId);
                cityBundle.putInt("cityId", cityId);
                cityBundle.putString("cityName", cityName);
                cityFragment.setArguments(cityBundle);
                cityFragment.show(getSupportFragmentManager(), cityFragment.getTag());
                break;

            case R.id.buttonBuy:
                // Checks run in the order address, province, city, and the first missing value
                // stops the purchase with its own alert.
                if (address == null) {
                    new AlertDialog.Builder(this).setMessage("Masukkan alamat pengiriman").setPositiveButton("Tutup", null).show();
                    break;
                }

                if (provinceId == 0) {
                    new AlertDialog.Builder(this).setMessage("Pilih provinsi").setPositiveButton("Tutup", null).show();
                    break;
                }

                if (cityId == 0) {
                    new AlertDialog.Builder(this).setMessage("Pilih kota").setPositiveButton("Tutup", null).show();
                    break;
                }

                final ConfirmDialogFragment buyVoucherConfirm2 = new ConfirmDialogFragment();
                buyVoucherConfirm2.setConfirm2Text("Beli", "Apakah Anda ingin membeli " + point.getTitle() +
                    " menggunakan voucher senilai " + point.getTextPoint(), "Batal", "OK");
                buyVoucherConfirm2.setOnConfirmClickListener(new ConfirmDialogFragment.OnConfirmClickListener() {
                    @Override public void onRedClick() {
                        buyVoucherConfirm2.dismiss();
                    }

                    // The redeem request is sent only from the confirm button, after the dialog is
                    // dismissed.
                    @Override public void onGreenClick() {
                        buyVoucherConfirm2.dismiss();
                        redeemPoint();
                    }
                });
                buyVoucherConfirm2.show(getSupportFragmentManager(), buyVoucherConfirm2.getTag());
                break;

            case R.id.frameLayoutHowToView:
                intent = new Intent(this, VoucherDescActivity.class);
                intent.putExtra("title", "Cara Pemakaian Voucher");
                intent.putExtra("content", point.getHowTo());
                startActivity(intent);
                break;

            case R.id.frameLayoutTermView:
                intent = new Intent(this, VoucherDescActivity.class);
                intent.putExtra("title", "Syarat & Ketentuan");
                intent.putExtra("content", point.getTermCondition());
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends a POST to the CMS point/redeem endpoint with a body shaped as {"data": {"RequestCode":
     * ..., "PointAttr": {item, province, city, location, address, optional notes}}}. The progress
     * dialog shown first is dismissed in both the result and the error callback.
     */
    private void redeemPoint() {
        try {
            final ProgressDialog dialog = DialogUtil.showIndeterminateDialog(this);

            String url = Config.getCMS_URL() + "point/redeem";

            JSONObject rootObject = new JSONObject();

            JSONObject rootDataObject = new JSONObject();

            // The time-based code is sent as a string, not as a number.
            rootDataObject.put("RequestCode", String.valueOf(requestCode));

            JSONObject pointAttrObject = new JSONObject();
            pointAttrObject.put("ItemID", point.getId());
            pointAttrObject.put("ProvinceID", provinceId);
            pointAttrObject.put("CityID", cityId);
            pointAttrObject.put("LocationLat", lat);
            pointAttrObject.put("LocationLng", lng);
            // The delivery address is read from the label, which onActivityResult sets to the
            // picked address.
            pointAttrObject.put("DeliveryAddress", binding.textViewAddressValue.getText().toString());
            // CustomerNotes is left out of the body when the note field is empty.
            if (!TextUtils.isEmpty(binding.editTextNote.getText().toString())) {
                pointAttrObject.put("CustomerNotes", binding.editTextNote.getText().toString());
            }
            rootDataObject.put("PointAttr", pointAttrObject);

            rootObject.put("data", rootDataObject);

            VolleyReq<JSONObject> req = new VolleyReq<>(this, Request.Method.POST, url, "redeem point", rootObject,
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override public void onVolleyResult(VolleyJsonRequest<JSONObject> req, JSONObject json) {
                        LogUtility.d("redeem point", json.toString());
                        dialog.dismiss();

                        final ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
                        confirm1NoTitle.setConfirm1Text("Voucher berhasil dibeli", getString(R.string.tutup));
                        confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
                            @Override public void onGreenClick() {
                                confirm1NoTitle.dismiss();
                            }

                            // Ends the screen with RESULT_OK from the dialog's onDismiss callback;
                            // BuyVoucherFragment sees that result and reloads its list.
                            @Override public void onDismiss() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                        // commitAllowingStateLoss lets the dialog be added even if the response
                        // arrives after the activity has saved its state, where a plain commit
                        // would throw.
                        getSupportFragmentManager().beginTransaction()
                            .add(confirm1NoTitle, confirm1NoTitle.getTag())
                            .commitAllowingStateLoss();
                    }

                    @Override public void onVolleyError(VolleyJsonRequest<JSONObject> req, VolleyError error) {
                        LogUtility.d("redeem point", error.toString());
                        dialog.dismiss();

                        String parsedError = App.parseUserUnderstandableError(error);
                        // When no readable message can be made from the error, the only visible
                        // effect is the progress dialog closing.
                        if (parsedError == null) {
                            return;
                        }

                        new AlertDialog.Builder(BuyVoucherDetailActivity.this).setMessage(parsedError).setPositiveButton("Tutup", null).show();
                        return;
                    }

                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> req, JSONObject object) throws JSONException,
                        VolleyError {
                        // There is no background processing here; the parsed JSON is passed
                        // unchanged to onVolleyResult.
                        return object;
                    }
                });
            VolleySingleton.addRequest(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies this activity as the context for the DestroyableView interface used by the request.
     */
    @Override public Context getContext() {
        return this;
    }

    /**
     * A province choice also brings cityId and cityName in the same bundle, and these replace the
     * earlier city and its label.
     */
    @Override public void onOptionsProvinceSelected(Bundle bundle) {
        provinceId = bundle.getInt("provinceId");
        provinceName = bundle.getString("provinceName");
        cityId = bundle.getInt("cityId");
        cityName = bundle.getString("cityName");
        binding.textViewProvinceValue.setText(provinceName);
        binding.textViewCityValue.setText(cityName);
    }

    /**
     * Only the city changes here; the province stays as chosen.
     */
    @Override public void onOptionsCitySelected(Bundle bundle) {
        cityId = bundle.getInt("cityId");
        cityName = bundle.getString("cityName");
        binding.textViewCityValue.setText(cityName);
    }
}
