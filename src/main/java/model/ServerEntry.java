/*
 * ServerList's probe threads write delay, and FastestServerClickListener skips any server whose
 * delay is still 0.
 */
package model;

/**
 * One server of the list. host identifies it; delay is its measured delay in ms, 0 when none.
 */
public final class ServerEntry {
    public String host;
    public String aliasName;
    public String countryName;
    public String address;
    public String countryLabel;
    public String password;
    public String countryCode;
    public int delay;
}
