/*
 * Loads the list of videos into a RecyclerView when the screen is created. onCreate binds the
 * shared list layout and creates the adapter over videoList with a CallbackDispatcher of kind 5.
 * When online, it then shows the loader and sends request 1059 with no parameters. When offline,
 * NoNetworkActivity is opened instead and the list stays empty.
 */
package com.sysara.getcoinseasily.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.pojo.VideoListPojo;
import com.sysara.getcoinseasily.service.CallApi;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.VideoListAdapter;
import app.callback.VideoListCallback;
import app.callbacks.AppUtils;
import app.callbacks.CallbackDispatcher;
import app.callbacks.LoaderDialog;
import app.menu.ListScreenBinding;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * The videos to watch for coins (request 1059, VideoListCallback). A tap on a video opens
 * VideoDetailsActivity (ClickDispatcher 17).
 */
public class VideoActivity extends AppCompatActivity {

    public VideoActivity context;
    public LoaderDialog loader;
    public ListScreenBinding binding;
    // One list under the two names that the handler and the row click read.
    public final ArrayList<VideoListPojo.Datum> videoList = new ArrayList<>();
    /**
     * The same object as videoList, not a copy.
     */
    public final ArrayList<VideoListPojo.Datum> videos = videoList;
    public VideoListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_earn_list, null, false);
        binding = ListScreenBinding.bind(root);
        setContentView(root);
        loader = new LoaderDialog(this, 0);

        AppHelper.setupToolbar(this, (HeaderBinding) binding.header, R.string.title_videos, -1, true);

        // The adapter holds videoList itself, so entries added by VideoListCallback are the ones
        // it shows once notified.
        adapter = new VideoListAdapter(this, videoList, new CallbackDispatcher(this, 5));
        RecyclerView list = (RecyclerView) binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        if (AppUtils.isNetworkAvailable(this)) {
            loader.show();
            try {
                new CallApi().handleData(this, 1059, new HashMap<>(), new VideoListCallback(this));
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
        // Refreshes the header's coin text on every resume.
        AppUtils.refreshSessionToken(this, (TextView) ((HeaderBinding) binding.header).coinsText);
    }
}
