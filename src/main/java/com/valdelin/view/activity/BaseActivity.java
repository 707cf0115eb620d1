/*
 * Gives every screen that extends it shared behaviour: a single app-wide toast, a two-stage
 * connectivity check, ad loading that depends on that check and on the soft keyboard, the stored
 * language applied as the locale, and the up button acting as back. Subclasses call super.onCreate
 * first, so the locale and the ads SDK are set before they inflate their layouts.
 */
package com.valdelin.view.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valdelin.AppController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.josaa.util.SoftKeyboardStateWatcher;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BaseActivity extends AppCompatActivity {
	static Toast toast;
	public void ToastShow(String msg) {
		// Cancelling first means a new message replaces the one on screen rather than waiting
		// behind it; because the field is static, this holds across activities.
		if (toast != null) {
			toast.cancel();
		}

		// The application's context: the static toast must not keep a closed activity alive.
		toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * The cheap network check runs first, and the slower DNS lookup is attempted only if a network
	 * is active; either one failing gives false.
	 */
	public boolean checkInternet() {
		boolean isConnected = isOnline();
		boolean isConnect = false;

		if (isConnected) {
			isConnect = isInternetAvailable();
		}
		return isConnect;
	}

	public boolean isInternetAvailable() {
		InetAddress inetAddress = null;
		try {
			// The lookup of google.com runs on its own thread so it can be bounded by a timeout;
			// the caller still blocks for up to 6000 ms.
			ExecutorService executor = Executors.newSingleThreadExecutor();
			Future<InetAddress> future = executor.submit(new Callable<InetAddress>() {
				@Override
				public InetAddress call() {
					try {
						return InetAddress.getByName("google.com");
					} catch (final UnknownHostException e) {
						return null;
					}
				}
			});
			// The thread ends once the lookup does.
			executor.shutdown();
			// A timeout, an interruption or a failed execution leaves inetAddress null, as does an
			// unknown host, so the method returns false.
			inetAddress = future.get(6000, TimeUnit.MILLISECONDS);
			future.cancel(true);
		} catch (final InterruptedException e) {
		} catch (final ExecutionException e) {
		} catch (TimeoutException e) {
		}
		return inetAddress != null && !inetAddress.equals("");
	}

	public boolean isOnline() {
		ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// True whenever any network is active, even one with no route to the internet, which is
		// why checkInternet adds a lookup.
		return (networkInfo != null);
	}

	/**
	 * Runs checkInternet on a thread of its own, since it can wait up to 6 s, then requests an ad on
	 * the main thread. The view is made visible only after an ad loads, and is hidden when offline.
	 */
	public void loadAdView(final AdView adView) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final boolean online = checkInternet();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (online) {
							AdRequest adRequest = new AdRequest.Builder().build();
							adView.loadAd(adRequest);
							adView.setAdListener(new AdListener() {
								@Override
								public void onAdClosed() {
								}

								@Override
								public void onAdLoaded() {
									adView.setVisibility(View.VISIBLE);
								}

								@Override
								public void onAdOpened() {
								}
							});
						} else {
							adView.setVisibility(View.GONE);
						}
					}
				});
			}
		}).start();

		// Registered at once, whatever the connectivity result. The ad hides while the keyboard is
		// open and reappears when it closes, but only when a network is active, so an ad hidden
		// for being offline stays hidden.
		SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(adView);
		softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
			@Override
			public void onSoftKeyboardOpened(int keyboardHeightInPx) {
				if (isOnline()) {
					adView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onSoftKeyboardClosed() {
				if (isOnline()) {
					adView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	public static void Log(String tag, String msg) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		MobileAds.initialize(this);
		// Applied each time an activity is created, so a language saved in the settings takes
		// effect when an activity is recreated.
		setLocale(AppController.getInstance().getLanguage());
	}

	public void setLocale(String lang) {
		Locale myLocale = new Locale(lang);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Configuration conf = getResources().getConfiguration();
		conf.locale = myLocale;
		getResources().updateConfiguration(conf, dm);
	}

	public void setWebViewData(WebView webViewData, String data) {
		WebSettings ws = webViewData.getSettings();
		ws.setJavaScriptEnabled(true);
		// With a null base URL and the HTML MIME type, data is rendered as UTF-8 markup with
		// JavaScript enabled.
		webViewData.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
	}

	@Override
	public boolean onSupportNavigateUp() {
		// The action bar's up arrow behaves exactly like the back key.
		onBackPressed();
		return true;
	}

	public void setEmptyList(final ListView listView, final TextView emptyMessage, final int count) {
		// Posted to the UI thread, so callers may run on background threads; a count of zero or
		// less shows the message instead of the list.
		this.runOnUiThread(new Runnable() {
			public void run() {
				if (count <= 0) {
					listView.setVisibility(View.GONE);
					emptyMessage.setVisibility(View.VISIBLE);
				} else {
					listView.setVisibility(View.VISIBLE);
					emptyMessage.setVisibility(View.GONE);
				}
			}
		});
	}
}
