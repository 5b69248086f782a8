package id.code.commons.android.utility;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Location request priorities accepted by GoogleClientBuilder.createLocationRequest. The values
 * are those of LocationRequest.PRIORITY_*.
 */
@IntDef({Priority.PRIORITY_HIGH_ACCURACY, Priority.PRIORITY_BALANCED_POWER_ACCURACY,
        Priority.PRIORITY_LOW_POWER, Priority.PRIORITY_NO_POWER})
@Retention(RetentionPolicy.SOURCE)
public @interface Priority {
    int PRIORITY_HIGH_ACCURACY = 100;
    int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    int PRIORITY_LOW_POWER = 104;
    int PRIORITY_NO_POWER = 105;
}
