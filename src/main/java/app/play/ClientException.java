package app.play;

import com.google.android.gms.common.api.Status;

public class ClientException extends Exception {
    public final Status status;

    public ClientException(Status status) {
        // A null status.u yields an empty suffix, not the text "null".
        super(status.t + ": " + (status.u == null ? "" : status.u));
        this.status = status;
    }
}
