/*
 * Stand-in for com.google.android.gms.common.api.PendingResult (Google Play services): a result
 * that is handed to its callback later, on the main looper.
 */
package com.google.android.gms.common.api;

import android.support.annotation.NonNull;

public abstract class PendingResult<R extends Result> {

    public abstract void setResultCallback(@NonNull ResultCallback<? super R> callback);
}
