// Stand-in for Play services' task executor, which MainHandler keeps.
package concurrent;

public final class TaskRunner {
    public final int kind;

    public TaskRunner(int kind) {
        this.kind = kind;
    }
}
