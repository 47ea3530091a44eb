// Stand-in for the ads SDK's full-screen content callback.
package adcore;

public abstract class AdScreenCallback {
    public abstract void onShown();

    public abstract void onClosed();
}
