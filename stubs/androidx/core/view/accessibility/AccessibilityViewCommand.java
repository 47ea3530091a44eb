// Stand-in for AndroidX's accessibility view command.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    /**
     * Takes only the view, whereas AndroidX's perform also receives CommandArguments.
     */
    boolean perform(View view);
}
