/*
 * Shows one of two screens. If WebSessionState holds a link, the whole screen is a WebView loading
 * that link. If not, it shows a name form whose Start button stores the typed name in
 * WebSessionState and opens FriendZoneActivity. The link is read only in onCreate, so it must be
 * set before this activity is created.
 */
package com.valvinex.nonfriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public final class RegistrationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (WebSessionState.getLink() != null) {
            WebView webView = new WebView(this);
            setContentView(webView);
            webView.loadUrl(WebSessionState.getLink());
            return;
        }
        setContentView(R.layout.activity_registration);
        EditText et_name = findViewById(R.id.et_name);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String name = et_name.getText().toString();
                // An empty field shows the error on the field and starts nothing. A name of only
                // spaces is not empty, so it passes.
                if (name.isEmpty()) {
                    et_name.setError(getString(R.string.name_error));
                    return;
                }
                WebSessionState.setUserName(name);
                startActivity(new Intent(RegistrationActivity.this, FriendZoneActivity.class));
            }
        });
    }
}
