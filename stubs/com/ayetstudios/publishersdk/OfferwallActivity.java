// Stand-in for the ayeT-Studios publisher SDK's OfferwallActivity (not served here): the tree's
// pieces of that SDK only press its Back.
package com.ayetstudios.publishersdk;

import android.app.Activity;

public class OfferwallActivity extends Activity {
}
