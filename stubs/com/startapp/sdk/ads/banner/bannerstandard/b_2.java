// Stand-in for the StartApp SDK's holder of the ad-measurement view-state collector.
package com.startapp.sdk.ads.banner.bannerstandard;

import c.e.a.a.a.f.a_2;

public class b_2 {
    private final a_2 collector = new a_2();

    public a_2 a() {
        return collector;
    }
}
