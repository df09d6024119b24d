/*
 * Requests the category list once in onCreate when the device is online, and opens
 * NoNetworkActivity otherwise. The loader is created here and handed to MakanCategoryCallback
 * along with this activity. categoryList and adManager are public fields for the code that fills
 * and handles the list.
 */
package com.sysara.getcoinseasily.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.model.MakanDekhoCategoryData;
import com.sysara.getcoinseasily.service.CallApi;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback.MakanCategoryCallback;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.menu.ListScreenBinding;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * The Makan Dekho categories (request 1053, MakanCategoryCallback, which sets the list's adapter).
 * A tap on a category shows a full-screen ad and then opens its posts (ClickRouter 2,
 * CategoryAdListener).
 */
public class MakanDekhoActivity extends AppCompatActivity {

    public MakanDekhoActivity context;
    public FullScreenAdmanager adManager;
    public ListScreenBinding binding;
    public final ArrayList<MakanDekhoCategoryData> categoryList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_earn_list, null, false);
        binding = ListScreenBinding.bind(root);
        setContentView(root);
        adManager = new FullScreenAdmanager(this);

        AppHelper.setupToolbar(this, (HeaderBinding) binding.header, R.string.title_makan_dekho, -1, true);

        // When offline, this activity is not finished, so going back returns to an empty list.
        // onResume does not request again.
        if (AppUtils.isNetworkAvailable(this)) {
            LoaderDialog loader = new LoaderDialog(this, 0);
            loader.show();
            // If handleData throws straight away, the loader is dismissed so it does not stay over
            // the screen.
            try {
                new CallApi().handleData(this, 1053, new HashMap<>(), new MakanCategoryCallback(this, loader));
            } catch (Exception e) {
                e.printStackTrace();
                loader.dismiss();
            }
        } else {
            startActivity(new Intent(this, NoNetworkActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the session and writes the balance into the header coin view.
        AppUtils.refreshSessionToken(this, (TextView) ((HeaderBinding) binding.header).coinsText);
    }
}
