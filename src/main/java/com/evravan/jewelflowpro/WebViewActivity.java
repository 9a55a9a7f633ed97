package com.evravan.jewelflowpro;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.evravan.jewelflowpro.databinding.ActivityWebViewBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfToolbar;

/**
 * Shows one web page (static pages, terms, cart summary, order PDFs) under the shared toolbar.
 * Callers pass the toolbar text as "title" and the page address as "url".
 */
public class WebViewActivity extends AppCompatActivity {

    private ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = "";
        String url = "";
        if (getIntent() != null) {
            if (getIntent().hasExtra("title"))
                title = getIntent().getStringExtra("title");
            if (getIntent().hasExtra("url"))
                url = getIntent().getStringExtra("url");
        }

        new JfToolbar().setUp(this, null, title, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));

        WebSettings webSettings = binding.webAbout.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // Links inside the page stay in this view; the loader covers each page load.
        binding.webAbout.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                JfLoader.getInstance().showLoader(WebViewActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                JfLoader.getInstance().hideLoader(WebViewActivity.this);
            }
        });

        // A setting that is not configured gives a null url; the page then stays blank.
        if (url != null && !url.isEmpty()) {
            binding.webAbout.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        JfLoader.getInstance().hideLoader(this);
        super.onDestroy();
    }
}
