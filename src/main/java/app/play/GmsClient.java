/*
 * Contract for a service client: connect and disconnect, query its state, readiness, scopes,
 * features and sign-in need, set an endpoint and VPN config, request a remote service and check
 * availability.
 */
package app.play;

import api.Availability;
import api.ServiceRequest;
import model.VpnConfig;
import app.util.VersionInfo;

import java.util.Set;

public interface GmsClient {
    boolean isConnected();

    Set getScopes();

    void setEndpoint(String endpoint);

    void setConfig(VpnConfig libVPN);

    int getState();

    boolean isReady();

    VersionInfo[] getAvailableFeatures();

    void disconnect();

    void getRemoteService(ServiceRequest request, Set scopes);

    String getServiceName();

    void connect();

    boolean requiresSignIn();

    void checkAvailability(Availability availability);
}
