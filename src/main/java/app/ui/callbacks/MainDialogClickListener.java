package app.ui.callbacks;

import android.content.DialogInterface;

import com.miberix.vpn.Activity.Main;

import loader.LoaderTask;

import model.ServerEntry;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Main main;

    public MainDialogClickListener(Main main, int kind) {
        this.kind = kind;
        this.main = main;
    }

    /**
     * Kind 0 cancels the dialog before running the confirm action. Other kinds start a loader only
     * when vpnConnected is false.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Main main = this.main;
        switch (kind) {
            case 0:
                ServerEntry server = Main.currentServer;
                main.getClass();
                dialog.cancel();
                main.onDialogConfirmed();
                break;

            default:
                boolean connected = main.vpnConnected;
                if (!connected) {
                    LoaderTask asyncTask = new LoaderTask(main, 1);
                    // Kept in main.progressLoader so VpnStatusReceiver can cancel it when the VPN
                    // process ends.
                    main.progressLoader = asyncTask;
                    asyncTask.execute(new Void[0]);
                }

                dialog.cancel();
                break;
        }
    }
}
