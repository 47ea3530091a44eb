// Stand-in for the tunnel library's connection levels, in its order: receivers branch on ordinals.
package core;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_VPNPAUSED,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NONETWORK,
    LEVEL_NOTCONNECTED,
    LEVEL_START,
    /**
     * The enum ends here, whereas the library's goes on with LEVEL_WAITING_FOR_USER_INPUT and
     * UNKNOWN_LEVEL.
     */
    LEVEL_AUTH_FAILED
}
