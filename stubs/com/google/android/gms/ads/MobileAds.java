// Stand-in for Google Mobile Ads, which no registry here serves: it only lets the app's ad calls run.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Nothing to initialise: the stand-in never contacts an ad server. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
