// Stand-in for the tunnel library's local binder: it hands on the bound service.
package core;

import android.os.Binder;

import de.blinkt.openvpn.core.OpenVPNService;

public final class ServiceBinder extends Binder {
    public final OpenVPNService service;

    public ServiceBinder(OpenVPNService service) {
        this.service = service;
    }
}
