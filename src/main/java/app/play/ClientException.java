package app.play;

import com.google.android.gms.common.api.Status;

public class ClientException extends Exception {
    public final Status status;

    public ClientException(Status status) {
        // A null message yields an empty suffix, not the text "null".
        super(status.getStatusCode() + ": "
                + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
