// Stand-in for the ads SDK's AdListener, which the registries here do not serve.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
