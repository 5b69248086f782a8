/*
 * Reverse-geocodes one coordinate into a single address line on the service's worker thread. It
 * replies through the ResultReceiver that arrived in the intent under "ResultReceiver", for the
 * position under "LatLng". Every reply uses result code 0, so the receiver tells the outcomes
 * apart by bundle key: "address" on success, "isError" when the geocoder throws an IOException.
 */
package id.code.gimidriver.activity.gimipoint.buyvoucher;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService{

    public FetchAddressIntentService() {
        super("FetchAddress");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ResultReceiver resultReceiver = (ResultReceiver) intent.getParcelableExtra("ResultReceiver");
        LatLng latLng = intent.getParcelableExtra("LatLng");

        try {
            // "in" is the legacy ISO code Java uses for Indonesian, so addresses come back in
            // Indonesian for Indonesia.
            Geocoder geocoder = new Geocoder(this, new Locale("in", "ID"));
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

            String address = "";
            // An empty result and a null first address line get the same fixed fallback text, so a
            // success reply always holds a non-null string.
            if(addresses.size() == 0){
                address = "Alamat tidak diketahui";
            }else{
                address = addresses.get(0).getAddressLine(0);
                if(address == null){
                    address = "Alamat tidak diketahui";
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("address", address);
            resultReceiver.send(0, bundle);
        } catch (IOException e) {
            e.printStackTrace();

            Bundle bundle = new Bundle();
            bundle.putBoolean("isError", true);
            resultReceiver.send(0, bundle);
        }
    }
}
