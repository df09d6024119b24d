/*
 * Shows a paged, pull-to-refresh list of the user's transactions. onCreateView checks each
 * required view in turn and builds the binding, toolbar, list and adapter. It attaches scroll and
 * refresh listeners that receive this fragment, then requests the current page. A missing view
 * ends in an exception naming it. loadPage clears the shared parameters, sets the page and sends
 * request code 1006 with TransactionHistoryCallback, which is given this fragment. onResume
 * requests the current page again.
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

import app.adapter.TransactionHistoryAdapter;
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

public class TransactionHistoryFragment extends Fragment {

    public FragmentActivity activity;
    public LinearLayoutManager layoutManager;
    public RecyclerScreenBinding binding;
    /**
     * This list is null until onCreateView runs, and a new list is made each time the view is
     * created.
     */
    public ArrayList items;
    public TransactionHistoryAdapter adapter;
    public PrefsHelper session;
    public LoaderDialog progress;
    /**
     * These paging fields are public. Within this class only currentPage is read, and it starts at
     * 0.
     */
    public boolean hasMore;
    public boolean refreshing;
    public int pageNumber;
    public int totalPages;

    /**
     * This field is static, so every instance shares it. It must be set before onCreateView passes
     * it to the toolbar setup.
     */
    public static boolean showBackButton;
    /**
     * The map is cleared before each request, so only the "page" key is ever sent from here.
     */
    public final HashMap params = new HashMap<>();

    public int currentPage = 0;

    public TransactionHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        View view =  inflater.inflate(R.layout.fragment_transaction, container, false);
        // id follows the view being looked up, so the exception can name the first missing one;
        // for example, an absent swipe layout leaves id at swipe_refresh.
        int id = R.id.header;
        View headerView = ViewFinder.findView(R.id.header, view);
        if (headerView != null) {
            HeaderBinding headerBinding = HeaderBinding.bind(headerView);
            id = R.id.rec_transaction_history;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.rec_transaction_history, view);
            if (recyclerView != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findView(R.id.swipe_refresh, view);
                if (refreshLayout != null) {
                    id = R.id.text_redeen;
                    TextView redeemText = (TextView) ViewFinder.findView(R.id.text_redeen, view);
                    if (redeemText != null) {
                        binding = new RecyclerScreenBinding((RelativeLayout) view, headerBinding, recyclerView,
                                refreshLayout, redeemText, 1);
                        session = new PrefsHelper(activity);
                        progress = new LoaderDialog(activity, 0);
                        items = new ArrayList<>();
                        AppHelper.setupToolbar(activity, binding.headerBinding, R.string.transactions, -1, showBackButton);
                        layoutManager = new LinearLayoutManager(activity);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        // The adapter gets the list created just above, so later changes must go
                        // into that same instance.
                        adapter = new TransactionHistoryAdapter(activity, items);
                        binding.recyclerView.setAdapter(adapter);

                        // Both listeners are attached before the first load, and both receive this
                        // fragment: the scroll listener with code 2 and the refresh dispatcher
                        // with code 11.
                        binding.recyclerView.addOnScrollListener(new PaginationListener(this, 2));

                        binding.refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 11));
                        // onResume follows view creation, so on first display the current page is
                        // requested twice.
                        loadPage(currentPage);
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
    public final void loadPage(int pageNum) {

        String pageNumber = String.valueOf(pageNum);
        if (AppUtils.isNetworkAvailable(activity)) {
            progress.show();
            // Clearing first means no key from an earlier request is sent again.
            params.clear();
            params.put("page", pageNumber);

            new CallApi().handleData(activity, 1006, params, new TransactionHistoryCallback(this));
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
