// Stand-in for the ad-measurement library's task that sends a walk's state to the given sessions.
package c.e.a.a.a.k;

import java.util.HashSet;

import org.json.JSONObject;

public class b$g implements Runnable {
    private final c_2 dispatcher;
    private final HashSet<String> sessionIds;
    private final JSONObject state;

    public b$g(c_2 dispatcher, HashSet<String> sessionIds, JSONObject state, double timestamp) {
        this.dispatcher = dispatcher;
        this.sessionIds = sessionIds;
        this.state = state;
    }

    @Override
    public void run() {
        for (String id : sessionIds) {
            dispatcher.a.put(id, state);
        }
    }
}
