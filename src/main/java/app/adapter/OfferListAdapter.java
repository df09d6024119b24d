/*
 * Shows offers in a RecyclerView whose list may mix offer data objects with NativeBannerAdView
 * entries. onCreateViewHolder always inflates the offer row and wraps its required children in an
 * IdResultCallback held by an OfferViewHolder. onBindViewHolder then fills text, a cycling
 * background and a Glide-loaded icon, but only for non-ad positions. Each OfferViewHolder reads
 * the clickable flag as it is built to decide whether its card gets a click handler.
 */
package app.adapter;

import media.browser.IdResultCallback;
import app.views.ViewFinder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.pojo.OfferPojo;
import com.facebook.ads.NativeBannerAdView;

import app.callbacks.CallbackDispatcher;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class OfferListAdapter extends RecyclerView.Adapter {
    /**
     * Indexed by adapter position modulo the array length, so the backgrounds repeat every eight
     * rows.
     */
    public final int[] backgroundResIds = {
            R.drawable.offers_bg, 
            R.drawable.offer_bg2, 
            R.drawable.offer_bg3, 
            R.drawable.offer_bg4,
            R.drawable.offer_bg5, 
            R.drawable.offer_bg6, 
            R.drawable.offer_bg7, 
            R.drawable.offer_bg8
    };
    public final Activity activity;
    /**
     * Stored as passed, not copied; entries are either NativeBannerAdView or OfferPojo.DataBean,
     * and changes to the caller's list need the matching notify call.
     */
    public final ArrayList items;
    public final CallbackDispatcher clickListener;
    public final boolean clickable;

    public OfferListAdapter(Activity activity, ArrayList arrayList, Boolean bool, CallbackDispatcher listener) {
        String.valueOf(R.color.redeem_bg_color);
        String.valueOf(R.color.redeem_bg_color1);
        String.valueOf(R.color.redeem_bg_color2);
        String.valueOf(R.color.redeem_bg_color3);
        String.valueOf(R.color.redeem_bg_color4);
        String.valueOf(R.color.redeem_bg_color5);
        this.activity = activity;
        this.items = arrayList;
        this.clickListener = listener;
        // bool is auto-unboxed here, so a null Boolean throws NullPointerException when the
        // adapter is built.
        this.clickable = bool;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 1 marks ad entries and 2 everything else; onCreateViewHolder ignores this and
        // inflates the offer row for both.
        return this.items.get(i) instanceof NativeBannerAdView ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Ad positions skip all of the binding below.
        if (getItemViewType(i) != 1 && (holder instanceof OfferViewHolder)) {
            try {
                OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
                // The cast throws for any entry that is neither an ad nor a DataBean; the catch
                // below prints it and the row stays partly bound.
                OfferPojo.DataBean dataBean = (OfferPojo.DataBean) this.items.get(i);
                ((TextView) offerViewHolder.binding.primaryText).setText(dataBean.getName());
                ((TextView) offerViewHolder.binding.secondaryText).setText(dataBean.getAmount());
                // Use modulo to avoid index out of bounds
                ((RelativeLayout) offerViewHolder.binding.container).setBackgroundResource(backgroundResIds[i % backgroundResIds.length]);
                // Glide ties the request to the activity's lifecycle and replaces any earlier load
                // pending on the same view when the holder is recycled.
                com.bumptech.glide.Glide.with(this.activity).load(dataBean.getIcon()).into((CircleImageView) offerViewHolder.binding.icon);
                // Both branches are needed because holders are recycled: a holder last bound as
                // the final row would otherwise keep its separator hidden at a middle position.
                // E.g. with 5 items only position 4 hides it.
                if (i == this.items.size() - 1) {
                    ((View) offerViewHolder.binding.detailView).setVisibility(View.GONE);
                } else {
                    ((View) offerViewHolder.binding.detailView).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent; the viewType argument is not consulted, so every position
        // gets this row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_offer_list, null, false);
        // missingId tracks the lookup in progress so the exception names the first absent child.
        int missingId = R.id.cardWallet;
        RelativeLayout cardWallet = (RelativeLayout) ViewFinder.findViewById(R.id.cardWallet, view);
        if (cardWallet != null) {
            missingId = R.id.img;
            ImageView imageView = (ImageView) ViewFinder.findViewById(R.id.img, view);
            if (imageView != null) {
                missingId = R.id.iv_item_image;
                CircleImageView itemImage = (CircleImageView) ViewFinder.findViewById(R.id.iv_item_image, view);
                if (itemImage != null) {
                    missingId = R.id.llofferTop;
                    CardView offerTop = (CardView) ViewFinder.findViewById(R.id.llofferTop, view);
                    if (offerTop != null) {
                        missingId = R.id.tv_item_title;
                        TextView titleText = (TextView) ViewFinder.findViewById(R.id.tv_item_title, view);
                        if (titleText != null) {
                            missingId = R.id.view_line;
                            View viewLine = ViewFinder.findViewById(R.id.view_line, view);
                            if (viewLine != null) {
                                missingId = R.id.wallet;
                                TextView walletText = (TextView) ViewFinder.findViewById(R.id.wallet, view);
                                if (walletText != null) {
                                    LinearLayout linearLayout = (LinearLayout) view;
                                    IdResultCallback binding = new IdResultCallback(linearLayout, cardWallet, imageView,
                                            itemImage, offerTop, titleText, viewLine, walletText, 3);
                                    return new OfferViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
