// Stand-in for Leadmint AdJump's WebViewActivity (the AdJump SDK is not served here): the tree's
// piece of that SDK only uses it as an Activity.
package com.leadmint.adjump;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
