// Stand-in for Google Mobile Ads, which no registry here serves: it only lets the app's ad calls run.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
