/*
 * servers holds ServerEntry objects that readers cast. ServerList probes every server of the group
 * on tcpPorts.get(0).
 */
package model;

import java.util.ArrayList;

/**
 * One country of the server list, with its servers and the ports that every server takes.
 */
public final class CountryGroup {
    public String countryName;
    public String countryCode;
    public boolean expanded;
    public ArrayList servers;
    public ArrayList<Integer> tcpPorts;
    public ArrayList<Integer> udpPorts;
}
