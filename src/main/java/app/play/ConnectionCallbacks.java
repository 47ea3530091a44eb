/*
 * Callbacks for when a connection is made or suspended, with an int.
 */
package app.play;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int i);
}
