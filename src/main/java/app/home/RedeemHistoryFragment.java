/*
 * Shows a paged, pull-to-refresh list of redeem history. onCreateView checks each required view in
 * turn and builds the binding, toolbar, list and adapter. It then requests the current page. A
 * missing view ends in an exception naming it. loadPage sends the page number with request code
 * 1007 and hands the reply to RedeemHistoryCallback, which is given this fragment. The refresh and
 * scroll listeners also receive this fragment, with their own codes, and onResume requests the
 * current page again.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.RedeemHistoryAdapter;
import app.menu.RecyclerScreenBinding;
import AppConfig.PrefsHelper;
import scroll.PaginationListener;
import ui.AppHelper;
import app.callbacks.AppUtils;
import app.callbacks.CallbackDispatcher;
import app.callbacks.LoaderDialog;
import views.HeaderBinding;
import app.views.ViewFinder;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.NoNetworkActivity;
import com.sysara.getcoinseasily.service.CallApi;

import java.util.ArrayList;
import java.util.HashMap;

public class RedeemHistoryFragment extends Fragment {

    public FragmentActivity activity;
    public RecyclerScreenBinding binding;
    /**
     * The adapter holds this same list instance, so it must be changed in place rather than
     * reassigned; final keeps that true.
     */
    public final ArrayList items = new ArrayList<>();

    public RedeemHistoryAdapter adapter;
    public PrefsHelper session;
    public LoaderDialog progress;
    public LinearLayoutManager layoutManager;
    /**
     * These paging fields are public. Within this class only currentPage is read, and it starts at
     * 0.
     */
    public boolean hasMore;
    public int totalPages, currentPage = 0;
    public int pageCount;
    public boolean isRefreshing;
    /**
     * These request parameters are reused and never cleared here, so any earlier keys stay and
     * only "page" is overwritten.
     */
    public final HashMap params = new HashMap<>();

    /**
     * This field is static, so every instance shares it. It must be set before onCreateView hands
     * it to the toolbar setup.
     */
    public static boolean showBackButton;

    public RedeemHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view =  inflater.inflate(R.layout.fragment_redeem, container, false);
        // id follows the view being looked up, so the exception can name the first missing one;
        // for example, an absent recycler view leaves id at rec_redeem_history.
        int id = R.id.header;
        View headerView = ViewFinder.findView(R.id.header, view);
        if (headerView != null) {
            HeaderBinding headerBinding = HeaderBinding.bind(headerView);
            id = R.id.rec_redeem_history;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.rec_redeem_history, view);
            if (recyclerView != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findView(R.id.swipe_refresh, view);
                if (refreshLayout != null) {
                    id = R.id.text_redeen;
                    TextView redeemText = (TextView) ViewFinder.findView(R.id.text_redeen, view);
                    if (redeemText != null) {
                        binding = new RecyclerScreenBinding((RelativeLayout) view, headerBinding, recyclerView,
                                refreshLayout, redeemText, 0);
                        session = new PrefsHelper(activity);
                        progress = new LoaderDialog(activity, 0);

                        AppHelper.setupToolbar(activity, binding.headerBinding, R.string.withdrawal, -1, showBackButton);
                        layoutManager = new LinearLayoutManager(activity);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        adapter = new RedeemHistoryAdapter(activity, items);
                        binding.recyclerView.setAdapter(adapter);
                        // The first page is requested during view creation. onResume runs after
                        // this, so on first display the current page is requested twice.
                        loadPage(currentPage);
                        // CallbackDispatcher with code 10 receives this fragment when the user
                        // pulls to refresh.
                        binding.refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 10));
                        // PaginationListener with code 1 receives this fragment as the list
                        // scrolls.
                        binding.recyclerView.addOnScrollListener(new PaginationListener(this, 1));
                        return binding.rootLayout;
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        // The message carries the resource name of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The page number is sent without a range check. With no network, the no-network screen opens
     * instead and no progress is shown.
     */
    public final void loadPage(int page) {
        String pageNumber = String.valueOf(page);
        if (AppUtils.isNetworkAvailable(activity)) {
            progress.show();
            params.put("page", pageNumber);
            // The progress dialog shown above stays up until something in the reply path dismisses
            // it; this method does not.
            new CallApi().handleData(activity, 1007, params, new RedeemHistoryCallback(this));
        } else {
            startActivity(new Intent(activity, NoNetworkActivity.class));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        loadPage(currentPage);
    }

}
