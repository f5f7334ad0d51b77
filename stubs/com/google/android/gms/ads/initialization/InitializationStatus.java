// Stand-in for Google Mobile Ads, which no registry here serves: it only lets the app's ad calls run.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
