// Stand-in for the StartApp SDK's audience preferences passed to StartAppSDK.init.
package com.startapp.sdk.adsbase;

public class SDKAdPreferences {
    /**
     * The age is dropped here; the StartApp SDK keeps it for its ad preferences.
     */
    public SDKAdPreferences setAge(int age) {
        return this;
    }
}
