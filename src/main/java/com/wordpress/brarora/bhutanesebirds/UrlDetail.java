/*
 * Shows a web page inside the app, taken from the URLS extra of the starting intent, with a
 * toolbar that tracks the page's title and address. onCreate sets up the toolbar and the WebView
 * and starts the load. The WebViewClient callbacks then keep mUrl and mTitle current, and the menu
 * handler reads mUrl to reopen the page in a browser or to share it.
 */
package com.wordpress.brarora.bhutanesebirds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class UrlDetail extends AppCompatActivity {
    private Context mContext;
    private WebView mWebView;
    /**
     * Both start empty and are filled only by the page callbacks, so the open and share actions
     * see empty text until the first page starts.
     */
    private String mTitle = "",mUrl = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_detail_content);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

        mContext = getApplicationContext();

        Toolbar mTopToolbar = findViewById(R.id.webToolbar); //inflates toolbar
        this.setSupportActionBar(mTopToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //Up caret for back button
        getSupportActionBar().setHomeButtonEnabled(true);


        mWebView = (WebView) findViewById(R.id.urldetails);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);

        Intent i = getIntent();
        String name = i.getStringExtra("URLS");
        mWebView.loadUrl("https://"+name);

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shows the loading indicator, which onPageFinished hides again.
                findViewById(R.id.link_loading).setVisibility(View.VISIBLE);
                mUrl = view.getUrl();
                mTitle = view.getTitle();
                getSupportActionBar().setSubtitle(mUrl);
                getSupportActionBar().setTitle(mTitle);
            }

            public void onPageFinished(WebView view, String url) {
                findViewById(R.id.link_loading).setVisibility(View.GONE);
                mUrl = view.getUrl();
                mTitle = view.getTitle();
                getSupportActionBar().setTitle(mTitle);
                getSupportActionBar().setSubtitle(mUrl);

            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.links_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }

        if(item.getItemId() == R.id.action_refresh) {
            // If user clicks on menu's refresh button, reload the current page
            mWebView.reload();
        }

        if(item.getItemId() == R.id.openInBrowser) {
            // Uses the address last recorded by the page callbacks, not the original extra, so
            // after a link has been followed it is that page which opens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
        }

        if (item.getItemId() == R.id.action_share) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(android.content.Intent.ACTION_SEND);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, mUrl);
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
        }


        // Refresh, open and share fall through to the superclass result instead of returning true.
        return super.onOptionsItemSelected(item);
    }
}
