package com.startapp.sdk.adsbase;

/**
 * Stand-in for the ad SDK's ad: a blank placeholder that the listeners receive.
 */
public class Ad {
}
