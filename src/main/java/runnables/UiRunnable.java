/*
 * Takes the Launcher from the task's context, animates its current message into titleView and then
 * advances index.
 */
package runnables;

import app.ui.callbacks.VpnTimerTask;

import com.miberix.vpn.Activity.Launcher;

/**
 * Kind 18 runs on Launcher's UI thread and shows its next message.
 */
public final class UiRunnable implements Runnable {
    public final VpnTimerTask task;
    public final int kind;

    public UiRunnable(VpnTimerTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Launcher launcher = (Launcher) task.context;
        launcher.titleView.animateText(launcher.messages[launcher.index]);
        // The modulo wraps the cycle: with three messages, index 2 shows the last one and then
        // resets to 0.
        launcher.index = (launcher.index + 1) % launcher.messages.length;
    }
}
