/*
 * Launches the app the way the launcher would and prints what the user first sees. It finds the
 * launcher activity through the package manager and runs it through setup. It then prints the
 * Application class, the report.server property and each visible text or image button in the
 * window, followed by any showing dialog.
 */
package com.belletra.jsbc.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): opens the app as Android would, from the manifest's launcher intent, with
 * the stand-in report server, and prints what the main menu shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMenu {
	@Test
	public void start() throws Exception {
		FreshProcess.reset();
		Context context = RuntimeEnvironment.getApplication();
		System.out.println("Application: " + context.getClass().getName());
		System.out.println("Report server: " + System.getProperty("report.server"));
		// The manifest's launcher intent gives the activity class, so a change of start screen
		// needs no edit here.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// Passing the intent lets the activity read it as if it had been launched for real.
		Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Screen: " + menu.getClass().getName());
		print(menu.getWindow().getDecorView(), "  ");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog may be null or already dismissed, and then nothing is printed.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
			// Only an AlertDialog has a message to print.
			if (dialog == ShadowAlertDialog.getLatestAlertDialog()) {
				System.out.println("  " + shadowOf((android.app.AlertDialog) dialog).getMessage());
			}
		}
	}

	private static void print(View view, String indent) {
		// A hidden view skips its whole subtree, because children of a hidden parent are not seen
		// either.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty text views are skipped; an ImageButton is not a TextView, so it prints its content
		// description.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + "[" + ((TextView) view).getText() + "]");
		} else if (view instanceof ImageButton) {
			System.out.println(indent + "[image: " + view.getContentDescription() + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Children keep the same indent, so the output is a flat list in layout order.
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
