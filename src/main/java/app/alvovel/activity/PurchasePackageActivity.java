/*
 * Opens a screen showing the activity_webview layout; onCreate only sets the content view and
 * leaves the declared view fields, checkOutId and progress dialog at their initial values.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.R;

public class PurchasePackageActivity extends AppCompatActivity {
    Context context;
    ImageView imgv_back;
    WebView webview;
    String checkOutId = "";
    ProgressDialog pd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
    }
}
