/*
 * Common parent of the app's main shell screen (MainActivity). It is an AppCompatActivity, which
 * gives its subclass the support fragment manager, the lifecycle and the activity result and
 * permission callbacks it overrides; it adds no behaviour of its own.
 */
package app.alvovel.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
