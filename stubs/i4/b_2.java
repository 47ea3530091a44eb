// Stand-in for a shrunk library class that Main only declares; nothing calls it.
package i4;

public final class b_2 {
}
