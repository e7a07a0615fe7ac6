/*
 * Shows a web page under a given title. start puts the title and url extras, and onCreate sets the
 * title, makes the back button finish the screen and loads the url into the WebView.
 */
package com.quasanex.app.huov7.snatchtreasure.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity

/**
 * A titled web page: the snatch rules (cloud/index), and the agreements other screens link to.
 */
class SnatchTreasureRuleActivity : ImmerseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, SnatchTreasureRuleActivity::class.java)
            // The "title" and "url" keys must match the reads in onCreate.
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_snatch_treasure_rule)
        findViewById<TextView>(R.id.tv_titleName).text = intent.getStringExtra("title")
        findViewById<View>(R.id.iv_titleLeft).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.webview)
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.webViewClient = WebViewClient()
        // The elvis keeps loadUrl from getting null when the extra is absent.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
