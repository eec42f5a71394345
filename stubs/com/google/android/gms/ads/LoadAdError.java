/*
 * Stand-in for the Google Mobile Ads SDK's LoadAdError (the SDK is not served).
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
