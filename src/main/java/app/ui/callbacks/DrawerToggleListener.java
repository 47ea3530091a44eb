/*
 * Drives the drawer arrow icon and its accessibility text from the drawer's slide, open and close
 * events. Each close also shows Main's pending full-screen ad if one is held, and otherwise asks
 * Main to load one. setArrowProgress is the only method here that writes the arrow's progress and
 * mirrored state, and it redraws only when a value actually changes. The constructor builds the
 * toggle from the activity's delegate and the arrow from that delegate's context.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.appcompat.widget.TintTypedArray;
import androidx.drawerlayout.widget.DrawerLayout;

import com.miberix.vpn.Activity.Main;

import core.ToggleDelegate;

import delegate.ActivityDelegate;

import drawer.DrawerEvents;

public final class DrawerToggleListener implements DrawerEvents {
    public final Main main;
    public boolean open;
    public final ToggleDelegate toggle;
    public final DrawerLayout drawerLayout;
    public final int openRes;
    public final int closeRes;
    public final graphics.ArrowDrawable drawerArrow;

    public DrawerToggleListener(Main main, Main activity, DrawerLayout drawerLayout) {
        this.main = main;
        open = false;
        toggle = new ToggleDelegate((ActivityDelegate) activity.getActivityDelegate());

        this.drawerLayout = drawerLayout;
        openRes = 2131951684;
        closeRes = 2131951684;
        drawerArrow = new graphics.ArrowDrawable(((ActivityDelegate) toggle.delegate).getContext());

        TintTypedArray styled = TintTypedArray.obtainStyledAttributes(toggle.delegate.getContext(), null,
                new int[]{2130969158});

        styled.getDrawable(0);
        styled.recycle();
    }

    @Override
    public final void onSlide(float slideOffset) {
        // Clamps the offset to the range 0..1, so an overshoot of 1.2 draws as fully open and -0.1
        // draws as fully closed.
        setArrowProgress(Math.min(1.0F, Math.max(0.0F, slideOffset)));
    }

    @Override
    public final void onOpened(View view) {
        setArrowProgress(1.0F);
        toggle.setDescription(closeRes);
    }

    @Override
    public final void onClosed(View view) {
        setArrowProgress(0.0F);
        toggle.setDescription(openRes);
        Main main = this.main;
        ads.FullScreenAd ad = main.fullScreenAd;
        // With an ad held, the close shows it and hands follow-up to a DrawerAdCallback of kind 1;
        // with none, loadAd runs so a later close has an ad to show.
        if (ad != null) {
            ad.show(main);
            main.fullScreenAd.setCallback(new DrawerAdCallback(this, 1));
            return;
        }

        main.loadAd();
    }

    public final void setArrowProgress(float progress) {
        graphics.ArrowDrawable drawerArrow = this.drawerArrow;
        // Mirroring flips only at the exact ends, on at 1.0 and off at 0.0, so a value such as 0.5
        // keeps whichever side was set last.
        if (progress == 1.0F) {
            if (!drawerArrow.mirrored) {
                drawerArrow.mirrored = true;
                drawerArrow.invalidateSelf();
            }
        } else if (progress == 0.0F && drawerArrow.mirrored) {
            drawerArrow.mirrored = false;
            drawerArrow.invalidateSelf();
        }

        if (drawerArrow.progress != progress) {
            drawerArrow.progress = progress;
            drawerArrow.invalidateSelf();
        }
    }
}
