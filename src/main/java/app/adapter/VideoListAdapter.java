/*
 * Lists videos: each row shows a thumbnail and a channel icon loaded with Glide from names
 * appended to a fixed asset base address, plus description, title and a coin count.
 * NativeBannerAdView entries are typed 1 and skip binding, though onCreateViewHolder inflates the
 * video row for every type. The built IdResultCallback is held by a VideoViewHolder, which
 * attaches a card click handler on creation.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.pojo.VideoListPojo;
import com.facebook.ads.NativeBannerAdView;

import app.callbacks.CallbackDispatcher;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class VideoListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Stored as passed; entries are ads or VideoListPojo.Datum.
     */
    public final ArrayList items;
    public final CallbackDispatcher clickListener;

    public VideoListAdapter(Activity activity, ArrayList list, CallbackDispatcher listener) {
        this.activity = activity;
        this.items = list;
        this.clickListener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return this.items.get(i) instanceof NativeBannerAdView ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int itemViewType = getItemViewType(i);
        // Captured once so both Glide loads below tie their requests to the activity's lifecycle.
        Activity host = this.activity;
        if (itemViewType != 1 && (holder instanceof VideoViewHolder)) {
            try {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                // The cast throws for anything other than a Datum; the catch prints it and leaves
                // the remaining views as they were.
                VideoListPojo.Datum item = (VideoListPojo.Datum) items.get(i);
                // The URL is built by plain concatenation, so the stored thumbnail name must
                // already be a path relative to the base; e.g. "a.jpg" yields the base followed by
                // "a.jpg".
                StringBuilder sb = new StringBuilder();
                sb.append("https://cdn.example/assets/");
                sb.append(item.getThumbImage());
                com.bumptech.glide.Glide.with(host).load(sb.toString()).into((ImageView) videoViewHolder.binding.image);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("https://cdn.example/assets/");
                sb2.append(item.getChannelImage());
                com.bumptech.glide.Glide.with(host).load(sb2.toString()).into((CircleImageView) videoViewHolder.binding.icon);
                ((TextView) videoViewHolder.binding.detailView).setText(item.getDiscription());
                ((TextView) videoViewHolder.binding.secondaryText).setText(item.getItemTitle());
                ((TextView) videoViewHolder.binding.primaryText).setText(" . " + item.getCoin() + " coins");
            } catch (Exception e) {
                // Binding failures are only logged, so a bad item does not crash the list.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent; the viewType argument is not consulted.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_list, null, false);
        // missingId follows each lookup so the exception names the first absent child.
        int missingId = R.id.cardView;
        CardView cardView = (CardView) ViewFinder.findViewById(R.id.cardView, view);
        if (cardView != null) {
            // This id comes from a different R class than the other ids, so the layout must use
            // that library's image id for the lookup to succeed.
            missingId = com.ci.ads.R.id.image;
            ImageView imageView = (ImageView) ViewFinder.findViewById(com.ci.ads.R.id.image, view);
            if (imageView != null) {
                missingId = R.id.iv_item_image;
                CircleImageView itemImage = (CircleImageView) ViewFinder.findViewById(R.id.iv_item_image, view);
                if (itemImage != null) {
                    missingId = R.id.play;
                    ImageView playView = (ImageView) ViewFinder.findViewById(R.id.play, view);
                    if (playView != null) {
                        missingId = R.id.tv_coin;
                        TextView coinText = (TextView) ViewFinder.findViewById(R.id.tv_coin, view);
                        if (coinText != null) {
                            missingId = R.id.tv_deepscreen;
                            TextView deepscreenText = (TextView) ViewFinder.findViewById(R.id.tv_deepscreen, view);
                            if (deepscreenText != null) {
                                missingId = R.id.tv_item_title;
                                TextView titleText = (TextView) ViewFinder.findViewById(R.id.tv_item_title, view);
                                if (titleText != null) {
                                    // The root is cast only after all seven children are found.
                                    LinearLayout linearLayout = (LinearLayout) view;
                                    IdResultCallback binding = new IdResultCallback(linearLayout, cardView, imageView,
                                            itemImage, playView, coinText, deepscreenText, titleText, 5);
                                    return new VideoViewHolder(this, binding);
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
