/*
 * Pages through one category's posts. onCreate reads the category extras, sets up the header and
 * the adapter, shows the loader and requests page 0. loadNextPage copies pageCount into page and
 * requests again, and loadPage sends categoryId and page to MakanListResponseHandler with the
 * loader. list, page, pageCount and hasMore are public state shared with the adapter and the
 * handler, so changing one of them changes what the next request asks for.
 */
package com.sysara.getcoinseasily.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.model.MakanListData;
import com.sysara.getcoinseasily.service.CallApi;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.MakanListAdapter;
import app.callback.ClickDispatcher;
import app.callback.MakanDekhoHolder;
import app.callback.MakanListResponseHandler;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.menu.ListScreenBinding;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * The posts of one Makan Dekho category (extras category_id, category_name), 20 a page (request
 * 1054, MakanListResponseHandler). Binding the last post of a full page makes MakanListAdapter
 * show loadingLayout and call loadNextPage. Each post has a share button (ClickRouter 3).
 */
public class MakanDekhoListActivity extends AppCompatActivity {

    /**
     * activity and context both hold this instance.
     */
    public Activity activity;
    public MakanDekhoListActivity context;
    public ListScreenBinding binding;
    public MakanListAdapter adapter;
    public LoaderDialog loader;
    public String categoryId;
    // One list under the two names that the handler and the adapter read.
    public final ArrayList<MakanListData> list = new ArrayList<>();
    /**
     * items refers to the same object as list, so an add through either name shows in both.
     */
    public final ArrayList<MakanListData> items = list;
    // page is the page requested last; pageCount, set by the adapter, the number of full pages
    // loaded, which is the next page to request.
    public int page = 0;
    public int pageCount = 0;
    /**
     * Cleared by hideProgress; nothing in this class sets it to true.
     */
    public boolean hasMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_makan_list, null, false);
        binding = ListScreenBinding.bind(root);
        setContentView(root);
        loader = new LoaderDialog(this, 0);
        categoryId = getIntent().getStringExtra("category_id");

        HeaderBinding header = (HeaderBinding) binding.header;
        AppHelper.setupToolbar(this, header, R.string.title_makan_dekho, -1, true);
        ((TextView) header.headerTitle).setText(getIntent().getStringExtra("category_name"));
        header.backImage.setOnClickListener(new ClickDispatcher(this, 6));

        // The adapter gets two separate MakanDekhoHolder instances.
        adapter = new MakanListAdapter(this, new MakanDekhoHolder(this), new MakanDekhoHolder(this));
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The dialog covers only the first page; later pages use the footer loadingLayout.
        loader.show();
        loadPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.refreshSessionToken(this, (TextView) ((HeaderBinding) binding.header).coinsText);
    }

    public final void loadNextPage() {
        // Example: after two full pages, pageCount is 2, so the request asks for page 2. The first
        // request, from onCreate, asks for page 0.
        page = pageCount;
        loadPage();
    }

    public final void loadPage() {
        // When offline, both the footer and the dialog are cleared before NoNetworkActivity opens,
        // and the page is not requested again on return.
        if (!AppUtils.isNetworkAvailable(this)) {
            hideProgress();
            loader.dismiss();
            startActivity(new Intent(this, NoNetworkActivity.class));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("category_id", categoryId);
        // The page number is sent as decimal text, such as "2".
        map.put("page", String.valueOf(page));
        try {
            new CallApi().handleData(this, 1054, map, new MakanListResponseHandler(this, loader));
        } catch (Exception e) {
            e.printStackTrace();
            loader.dismiss();
            hideProgress();
        }
    }

    /**
     * Hides the footer loader once a page has arrived.
     */
    public final void hideProgress() {
        // Sets hasMore to false at the same time.
        hasMore = false;
        binding.loadingLayout.setVisibility(View.GONE);
    }
}
