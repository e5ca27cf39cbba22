// Stand-in for Google Mobile Ads' ad request and its builder a_2 (which keeps test-device ids).
package c.c.b.c.a;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final List<String> testDevices;

    public e_2(a_2 builder) {
        testDevices = builder.testDevices;
    }

    public static class a_2 {
        final List<String> testDevices = new ArrayList<>();

        public a_2 addTestDevice(String id) {
            testDevices.add(id);
            return this;
        }
    }
}
