// Stand-in for Google Mobile Ads' initialisation status, handed to the completion listener.
package com.google.android.gms.ads.initialization;

/**
 * An empty class here; in Google Mobile Ads this is an interface that reports adapter statuses.
 */
public class InitializationStatus {
}
