/*
 * Lets a test act as the browser a pay page is shown in. It fetches a page or posts a signed
 * HttpParams form with HttpURLConnection, and then pulls the order number out of the returned
 * HTML. post and read both read the reply body through body, as UTF-8.
 */
package com.quasanex.app.huov7;

import static org.junit.Assert.assertTrue;

import com.kymjs.rxvolley.client.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The stand-in's pay pages as a test's browser sees them: loading one, posting a signed form to it, its order number. */
public final class PayPages {
    private PayPages() {
    }

    /** Loads a page, as the WebView sent to it would. */
    public static String read(String url) throws Exception {
        return body((HttpURLConnection) new URL(url).openConnection());
    }

    /** Posts the signed form, as a pay dialog's WebView does. */
    public static String post(String url, HttpParams params) throws Exception {
        // The form string may begin with "?"; that character is removed before the rest is sent as
        // the POST body.
        String form = params.e().toString();
        if (form.startsWith("?")) form = form.substring(1);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return body(c);
    }

    /** The order number of an unpaid order's page. */
    public static String orderOf(String html) {
        // The page must contain the unpaid marker text; the HTML is also the assertion message, so
        // a failure shows the whole page.
        assertTrue(html, html.contains("待支付"));
        // The id is a run of letters, digits or underscores inside the first span with id "order".
        Matcher m = Pattern.compile("<span id=\"order\">(\\w+)</span>").matcher(html);
        assertTrue(html, m.find());
        return m.group(1);
    }

    private static String body(HttpURLConnection c) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getInputStream throws for error statuses, so a page the server refuses fails the test
        // with an IOException.
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
