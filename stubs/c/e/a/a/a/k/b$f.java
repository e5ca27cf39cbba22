// Stand-in for the ad-measurement library's task for a walk with no sessions: drops the states sent.
package c.e.a.a.a.k;

public class b$f implements Runnable {
    private final c_2 dispatcher;

    public b$f(c_2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.a.clear();
    }
}
