// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.fragment;

/**
 * A kit screen's redraw from the message store, as the store observer the screen registers with
 * IMServer: run() redraws, and once more when it is asked to while it redraws (the redraw itself
 * may change the store, e.g. by clearing unread counts), never nested.
 */
final class StoreRefresh implements Runnable {
    private final Runnable redraw;
    private boolean running;
    private boolean again;

    StoreRefresh(Runnable redraw) {
        this.redraw = redraw;
    }

    @Override
    public void run() {
        if (running) {
            again = true;
            return;
        }
        running = true;
        try {
            do {
                again = false;
                redraw.run();
            } while (again);
        } finally {
            running = false;
        }
    }
}
