// Stand-in for the ad-measurement library's session publisher: the last view state sent per session id.
package c.e.a.a.a.k;

import java.util.HashMap;

import org.json.JSONObject;

public class b$e extends HashMap<String, JSONObject> {
}
