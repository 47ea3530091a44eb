/*
 * Accessibility command that, whenever performed on any view, moves a side sheet to a fixed target
 * state through the behavior's w method and reports the action as handled.
 */
package app.sidesheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class ClickHideListener implements AccessibilityViewCommand {

    public final SideSheetBehavior behavior;
    public final int targetState;

    /**
     * Accessibility action that moves the sheet to `targetState`.
     */
    public ClickHideListener(SideSheetBehavior behavior, int targetState) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean perform(View view) {
        behavior.w(targetState);
        // Returning true tells the accessibility framework that the action was carried out.
        return true;
    }
}
