/*
 * Checks connectivity in two stages behind a spinner dialog: an active network must exist, then a
 * DNS lookup must resolve within six seconds. Each failing stage shows its own alert, and the
 * spinner is dismissed on every path before the result returns.
 */
package com.valdelin.controller.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valdelin.R;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CheckNetwork {

	/**
	 * Returns true only when both checks pass; on false an alert has already been shown, so the
	 * caller needs no message of its own.
	 */
	public static boolean checkInternet(AppCompatActivity context) {
		final ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(true);
		progressDialog.show();

		if (isOnline(context)) {
			if (isInternetAvailable()) {

				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				return true;
			} else {

				// A network exists but the lookup failed, so the message is connection_not_found
				// rather than check_connection.
				AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
				builder.setIcon(android.R.drawable.ic_dialog_alert).setMessage(R.string.connection_not_found).setCancelable(false).setPositiveButton(R.string.ok,null).show();

				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				return false;
			}
		} else {

			// No active network at all, so the lookup is never attempted.
			AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
			builder.setIcon(android.R.drawable.ic_dialog_alert).setMessage(R.string.check_connection).setCancelable(false).setPositiveButton(R.string.ok, null).show();

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			return false;
		}
	}

	public static boolean isInternetAvailable() {
		InetAddress inetAddress = null;
		try {
			// A new single-thread executor runs the lookup off the caller's thread on every call,
			// so the wait below can be bounded.
			ExecutorService executor = Executors.newSingleThreadExecutor();
			Future<InetAddress> future = executor.submit(new Callable<InetAddress>() {
				@Override
				public InetAddress call() {
					try {
						return InetAddress.getByName("google.com");
					} catch (UnknownHostException e) {
						// An unresolved name yields null, which ends as false below.
						return null;
					}
				}
			});
			// The thread ends once the lookup does.
			executor.shutdown();
			// Blocks up to 6000 ms; a timeout, interruption or failed task leaves inetAddress null
			// and the method returns false.
			inetAddress = future.get(6000, TimeUnit.MILLISECONDS);
			future.cancel(true);
		} catch (InterruptedException | ExecutionException | TimeoutException e) {
		}
		return inetAddress != null && !inetAddress.equals("");
	}

	public static boolean isOnline(AppCompatActivity context) {
		ConnectivityManager conMngr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		NetworkInfo netInfo = conMngr.getActiveNetworkInfo();
		// Only the presence of an active network is tested here, not whether it reaches the
		// internet; that is left to isInternetAvailable.
		if (netInfo == null) {
			return false;
		}

		return true;
	}

}
