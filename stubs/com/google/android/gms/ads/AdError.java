/*
 * Stand-in for the Google Mobile Ads SDK's AdError (the SDK is not served).
 */
package com.google.android.gms.ads;

public class AdError {
}
