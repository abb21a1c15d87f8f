/*
 * Builds one WebView in code with JavaScript and DOM storage enabled, loads the URL argument, and
 * passes resume, pause, state saving and destruction on to it.
 */
package com.telrozo.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * Shows the web page given by the ARG_URL argument; links open inside the same WebView.
 */
public class BrowserFragment extends Fragment {
    public static final String ARG_URL = "url";

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // restoreState returns null when the bundle holds no WebView state, so the URL is also
        // loaded in that case.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(getArguments().getString(ARG_URL));
        }
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the WebView with the fragment's view; onResume and onPause rely on a view
        // existing between onCreateView and this call.
        webView.destroy();
        webView = null;
        super.onDestroyView();
    }
}
