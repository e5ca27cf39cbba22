// Stand-in for the ad-measurement library's task that sends the walked view tree to sessions with views.
package c.e.a.a.a.k;

import java.util.HashSet;

import org.json.JSONObject;

public class b$h extends b$g {
    public b$h(c_2 dispatcher, HashSet<String> sessionIds, JSONObject state, double timestamp) {
        super(dispatcher, sessionIds, state, timestamp);
    }
}
