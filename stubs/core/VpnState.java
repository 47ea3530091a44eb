// Stand-in for the tunnel library's status holder: the level last reported.
package core;

public final class VpnState {
    public static ConnectionStatus currentLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
}
