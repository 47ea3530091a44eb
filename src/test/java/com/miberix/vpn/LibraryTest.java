/*
 * Checks library parts without a running connection: exception messages, parcel round trips,
 * version strings, side sheet offsets, the Play services check and the dialog fallback.
 */
package com.miberix.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;
import android.view.View;
import android.view.ViewGroup;

import app.data.SavedValue;
import app.play.InstallException;
import app.play.MissingFeatureException;
import app.sidesheet.ClickHideListener;
import app.sidesheet.EdgeOffsetHelper;
import app.sidesheet.MarginAnimatorListener;
import app.sidesheet.SideSheetSavedState;
import app.util.CancelableDialogFragment;
import app.util.GooglePlayServicesChecker;
import app.util.VersionInfo;
import app.version.LibraryVersion;
import app.version.LibraryVersions;
import app.version.LibraryVersionRegistrar;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Writes the value, rewinds to position 0 and reads it back through the creator. Without the
     * rewind, the read would start past the written data.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void exceptionMessages() {
        assertEquals("-3: Install Error(-3): The API is not available on this device. (https://developer.android.com/"
                + "reference/com/google/android/play/core/install/model/InstallErrorCode#ERROR_API_NOT_AVAILABLE)",
                new InstallException(-3).getMessage());
        // An unknown code keeps the prefix with an empty description, and 0 is rejected outright.
        assertEquals("7: Install Error(7): ", new InstallException(7).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new InstallException(0));
        assertEquals("Missing VersionInfo{name=feature, version=1}", new MissingFeatureException(new VersionInfo("feature")).getMessage());
    }

    @Test
    public void parcelablesRoundTrip() {
        VersionInfo info = new VersionInfo(5, -1L, "name");
        // Equality and hash are expected to follow the long and the name. (5, -1) equals (7, 5)
        // but not (5, 6), and versionCode 5 survives, so -1 takes on the int's value.
        assertEquals(info, new VersionInfo(7, 5L, "name"));
        assertEquals(info.hashCode(), new VersionInfo(7, 5L, "name").hashCode());
        assertNotEquals(info, new VersionInfo(5, 6L, "name"));
        VersionInfo back = roundTrip(info, VersionInfo.CREATOR);
        assertEquals(info, back);
        assertEquals(5, back.versionCode);

        // SavedValue must keep both its label and its code through a parcel.
        SavedValue saved = roundTrip(new SavedValue("label", 42), SavedValue.CREATOR);
        assertEquals("label", saved.label);
        assertEquals(42, saved.code);
    }

    @Test
    public void libraryVersionsAddRegistered() {
        // LinkedHashSet keeps a before b, which gives the expected order.
        LinkedHashSet requested = new LinkedHashSet();
        requested.add(new LibraryVersion("a", "1"));
        requested.add(new LibraryVersion("b", "2"));
        LibraryVersionRegistrar registrar = new LibraryVersionRegistrar();
        LibraryVersions versions = new LibraryVersions(requested, registrar);
        assertEquals("a/1 b/2", versions.getVersions());
        // Added after construction yet listed next, so getVersions reads the registrar on every
        // call.
        registrar.registered.add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", versions.getVersions());
    }

    @Test
    public void sideSheetEdges() {
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.E = 300;
        behavior.F = 1080;
        // With 300 and 1080 set, helper kind 0 expects 0 and -300, and kind 1 expects 780 and
        // 1080. 780 is 1080 minus 300.
        EdgeOffsetHelper left = new EdgeOffsetHelper(behavior, 0);
        EdgeOffsetHelper right = new EdgeOffsetHelper(behavior, 1);
        assertEquals(0, left.u());
        assertEquals(-300, left.v());
        // -150 lies halfway between 0 and -300, and 930 halfway between 780 and 1080; both expect
        // 0.5.
        assertEquals(0.5F, left.c(-150), 0F);
        assertEquals(780, right.u());
        assertEquals(1080, right.v());
        assertEquals(0.5F, right.c(930), 0F);

        View child = new View(RuntimeEnvironment.getApplication());
        child.layout(-200, 0, 100, 10);
        assertTrue(left.G(child));
        child.layout(950, 0, 1250, 10);
        assertTrue(right.G(child));
        child.layout(900, 0, 1200, 10);
        assertFalse(right.G(child));

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(0, 0);
        // Both 900 and 1200 are expected to leave rightMargin at 180, which is 1080 minus 900.
        right.V(params, 900, 0);
        assertEquals(180, params.rightMargin);
        right.V(params, 1200, 0);
        assertEquals(180, params.rightMargin);

        behavior.t = right;
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.setCurrentFraction(0.5F);
        // At fraction 0.5 with 200 passed in, rightMargin is expected to become 100.
        new MarginAnimatorListener(behavior, params, 200, child).onAnimationUpdate(animator);
        assertEquals(100, params.rightMargin);

        // The 5 given to ClickHideListener is expected back as sheetState after the saved state
        // goes through a parcel.
        assertTrue(new ClickHideListener(behavior, 5).perform(child));
        SideSheetSavedState state = roundTrip(new SideSheetSavedState(AbsSavedState.EMPTY_STATE, behavior), SideSheetSavedState.CREATOR);
        assertEquals(5, state.sheetState);
    }

    @Test
    public void playServicesCheckRefusesWithoutGoogleKeys() {
        // The result is expected to equal whether Robolectric's Build.TYPE is something other than
        // user, while isValid stays false.
        boolean nonUserBuild = !"user".equals(Build.TYPE);
        assertEquals(nonUserBuild, GooglePlayServicesChecker.checkGooglePlayServices(RuntimeEnvironment.getApplication()));
        assertFalse(GooglePlayServicesChecker.isValid);

        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.signatures = new Signature[]{new Signature(new byte[]{9})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        // A gms package with a signature is installed and checked is reset before the second call;
        // isValid is expected to stay false even then.
        GooglePlayServicesChecker.checked = false;
        assertEquals(nonUserBuild, GooglePlayServicesChecker.checkGooglePlayServices(RuntimeEnvironment.getApplication()));
        assertFalse(GooglePlayServicesChecker.isValid);
    }

    @Test
    public void dialogFragmentFallsBackOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CancelableDialogFragment fragment = new CancelableDialogFragment();
        // commitNow attaches the fragment synchronously, so it has an activity before
        // onCreateDialog is called.
        activity.getFragmentManager().beginTransaction().add(fragment, "dialog").commitNow();
        // With no dialog supplied, the fallback comes back; once dialog is set, that dialog is
        // returned instead.
        assertSame(fragment.fallbackDialog, fragment.onCreateDialog(null));
        AlertDialog supplied = new AlertDialog.Builder(activity).create();
        fragment.dialog = supplied;
        assertSame(supplied, fragment.onCreateDialog(null));
    }
}
