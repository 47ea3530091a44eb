// Stand-in for a shrunk library class that Main only creates; nothing calls it.
package P1;

public final class L_2 {
    public final int kind;

    public L_2(int kind) {
        this.kind = kind;
    }
}
