/*
 * Collects the profile menu's child views from an inflated layout into one object. bind walks a
 * fixed list of resource ids through ViewFinder.findById. It keeps the views that become fields,
 * only checks that the rest exist, and then calls the constructor whose parameter types match. On
 * the first null lookup it stops and throws a NullPointerException carrying that id's resource
 * name. The two constructors fill the same fields from differently ordered parameters, so a caller
 * must follow the order of the overload it reaches.
 */
package app.menu;

import app.views.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.sysara.getcoinseasily.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the profile menu's child views, as found by bind, under the names HomeFragment reads: the
 * initial, picture, name and e-mail of the user and the rows (llhiw, the how-it-works row, is
 * mainContainer). Every field is final and is set once by a constructor. Neither constructor keeps
 * the root view passed as rootLayout.
 */
public final class ProfileMenuBinding {

    /**
     * Found under R.id.btn_logout. It is the first lookup in bind, so a layout without it fails
     * before any other id is checked.
     */
    public final RelativeLayout logoutButton;

    /**
     * Found under R.id.img_help. It is the third parameter of the second constructor but the
     * eighth of the first, and this ImageView-versus-RelativeLayout difference in third place is
     * what lets Java tell the two overloads apart.
     */
    public final ImageView imgHelp;

    /**
     * Filled from the view under R.id.ivNameFirst, which bind casts to RelativeLayout.
     */
    public final RelativeLayout nameFirstContainer;

    public final RelativeLayout helpContainer;

    public final RelativeLayout rateContainer;

    public final RelativeLayout shareContainer;

    public final RelativeLayout updateContainer;

    public final RelativeLayout mainContainer;

    public final TextView mailText;

    /**
     * The RelativeLayout under R.id.main, a child of the root. It is not the root passed to the
     * constructors, which neither of them stores.
     */
    public final RelativeLayout main;

    public final TextView nameText;

    /**
     * Holds the view found under R.id.profileImg, which bind passes as a CircleImageView. The view
     * under R.id.img_hiw is only checked for presence and never kept.
     */
    public final ImageView hiwIcon;

    public final RelativeLayout rlTermsContainer;

    /**
     * From R.id.tvIntial, the last id bind looks up, so every other check has passed before this
     * field can be filled.
     */
    public final TextView initialsText;

    /**
     * The parameter order differs from the second constructor. ivNameFirst through llUpdate come
     * before imgHelp, mail comes before llhiw, and main comes after profileImg. bind never reaches
     * this overload, because the third argument it passes is an ImageView.
     */
    public ProfileMenuBinding(RelativeLayout rootLayout, RelativeLayout btnLogout, RelativeLayout ivNameFirst, RelativeLayout llHelp, RelativeLayout llRate, RelativeLayout llShare, RelativeLayout llUpdate, ImageView imgHelp, TextView mail, RelativeLayout llhiw, TextView name, ImageView profileImg, RelativeLayout main, RelativeLayout rlTerms, TextView tvIntial) {
        this.logoutButton = btnLogout;
        this.nameFirstContainer = ivNameFirst;
        this.helpContainer = llHelp;
        this.rateContainer = llRate;
        this.shareContainer = llShare;
        this.updateContainer = llUpdate;
        this.imgHelp = imgHelp;
        this.mailText = mail;
        this.mainContainer = llhiw;
        this.nameText = name;
        this.hiwIcon = profileImg;
        this.main = main;
        this.rlTermsContainer = rlTerms;
        this.initialsText = tvIntial;
    }

    // Looks up every required child view; throws naming the first one that is missing.
    public static ProfileMenuBinding bind(View view) {
        // id is reassigned just before each lookup, so when a lookup yields null it still holds
        // that lookup's id. Control then falls out of the nested ifs to the throw below with the
        // right id.
        int id = R.id.btn_logout;
        // Each result is cast to the class the layout is expected to use. A view of another class
        // under an id throws ClassCastException here instead of the missing-view message.
        RelativeLayout btnLogout = (RelativeLayout) ViewFinder.findById(R.id.btn_logout, view);
        if (btnLogout != null) {
            // cl_profile is only tested for presence; its view is neither kept nor passed to the
            // constructor.
            id = R.id.cl_profile;
            if ((ConstraintLayout) ViewFinder.findById(R.id.cl_profile, view) != null) {
                id = R.id.img_help;
                ImageView imgHelp = (ImageView) ViewFinder.findById(R.id.img_help, view);
                if (imgHelp != null) {
                    // The next six icon ids, img_hiw through img_terms, are required to exist but
                    // none of them is stored.
                    id = R.id.img_hiw;
                    if ((ImageView) ViewFinder.findById(R.id.img_hiw, view) != null) {
                        id = R.id.img_logout;
                        if ((ImageView) ViewFinder.findById(R.id.img_logout, view) != null) {
                            id = R.id.img_rate;
                            if ((ImageView) ViewFinder.findById(R.id.img_rate, view) != null) {
                                id = R.id.img_redeem;
                                if ((ImageView) ViewFinder.findById(R.id.img_redeem, view) != null) {
                                    id = R.id.img_share;
                                    if ((ImageView) ViewFinder.findById(R.id.img_share, view) != null) {
                                        id = R.id.img_terms;
                                        if ((ImageView) ViewFinder.findById(R.id.img_terms, view) != null) {
                                            id = R.id.ivNameFirst;
                                            RelativeLayout ivNameFirst = (RelativeLayout) ViewFinder.findById(R.id.ivNameFirst, view);
                                            if (ivNameFirst != null) {
                                                id = R.id.llHelp;
                                                RelativeLayout llHelp = (RelativeLayout) ViewFinder.findById(R.id.llHelp, view);
                                                if (llHelp != null) {
                                                    id = R.id.llRate;
                                                    RelativeLayout llRate = (RelativeLayout) ViewFinder.findById(R.id.llRate, view);
                                                    if (llRate != null) {
                                                        id = R.id.llShare;
                                                        RelativeLayout llShare = (RelativeLayout) ViewFinder.findById(R.id.llShare, view);
                                                        if (llShare != null) {
                                                            id = R.id.llUpdate;
                                                            RelativeLayout llUpdate = (RelativeLayout) ViewFinder.findById(R.id.llUpdate, view);
                                                            if (llUpdate != null) {
                                                                id = R.id.llhiw;
                                                                // The view under llhiw becomes mainContainer, not a
                                                                // field named after it.
                                                                RelativeLayout llhiw = (RelativeLayout) ViewFinder.findById(R.id.llhiw, view);
                                                                if (llhiw != null) {
                                                                    id = R.id.mail;
                                                                    TextView mail = (TextView) ViewFinder.findById(R.id.mail, view);
                                                                    if (mail != null) {
                                                                        id = R.id.main;
                                                                        RelativeLayout main = (RelativeLayout) ViewFinder.findById(R.id.main, view);
                                                                        if (main != null) {
                                                                            // main_pager must exist as a NestedScrollView, but
                                                                            // bind keeps no reference to it.
                                                                            id = R.id.main_pager;
                                                                            if ((NestedScrollView) ViewFinder.findById(R.id.main_pager, view) != null) {
                                                                                id = R.id.name;
                                                                                TextView name = (TextView) ViewFinder.findById(R.id.name, view);
                                                                                if (name != null) {
                                                                                    id = R.id.profileImg;
                                                                                    // This lookup casts to CircleImageView, so the view
                                                                                    // under R.id.profileImg must be that library class,
                                                                                    // not a plain ImageView.
                                                                                    CircleImageView profileImg = (CircleImageView) ViewFinder.findById(R.id.profileImg, view);
                                                                                    if (profileImg != null) {
                                                                                        id = R.id.rlTerms;
                                                                                        RelativeLayout rlTerms = (RelativeLayout) ViewFinder.findById(R.id.rlTerms, view);
                                                                                        if (rlTerms != null) {
                                                                                            // The seven title ids, tit_help through tit_terms,
                                                                                            // are presence checks only. A layout missing any of
                                                                                            // them fails bind even though no field uses them.
                                                                                            id = R.id.tit_help;
                                                                                            if ((ImageView) ViewFinder.findById(R.id.tit_help, view) != null) {
                                                                                                id = R.id.tit_hiw;
                                                                                                if ((ImageView) ViewFinder.findById(R.id.tit_hiw, view) != null) {
                                                                                                    id = R.id.tit_logout;
                                                                                                    if ((ImageView) ViewFinder.findById(R.id.tit_logout, view) != null) {
                                                                                                        id = R.id.tit_rate;
                                                                                                        if ((ImageView) ViewFinder.findById(R.id.tit_rate, view) != null) {
                                                                                                            id = R.id.tit_redeem;
                                                                                                            if ((ImageView) ViewFinder.findById(R.id.tit_redeem, view) != null) {
                                                                                                                id = R.id.tit_share;
                                                                                                                if ((ImageView) ViewFinder.findById(R.id.tit_share, view) != null) {
                                                                                                                    id = R.id.tit_terms;
                                                                                                                    if ((ImageView) ViewFinder.findById(R.id.tit_terms, view) != null) {
                                                                                                                        id = R.id.tvIntial;
                                                                                                                        TextView tvIntial = (TextView) ViewFinder.findById(R.id.tvIntial, view);
                                                                                                                        if (tvIntial != null) {
                                                                                                                            // Reached only when all lookups succeeded. The root
                                                                                                                            // is cast to RelativeLayout, so a root of another
                                                                                                                            // class throws ClassCastException at this point. The
                                                                                                                            // arguments follow the order of the lookups above,
                                                                                                                            // which is the second constructor's order.
                                                                                                                            return new ProfileMenuBinding((RelativeLayout) view, btnLogout, imgHelp, ivNameFirst, llHelp, llRate, llShare, llUpdate, llhiw, mail, main, name, profileImg, rlTerms, tvIntial);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if llRate is missing, id was
        // set to R.id.llRate just before the failed test, and getResourceName turns it into the
        // full name ending in id/llRate.
        String resourceName = view.getResources().getResourceName(id);
        // The throw leaves bind, so a caller never receives a partly filled binding. The message
        // names only the first missing id in check order, even if later ones are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The parameters follow the order in which bind looks up the views it keeps. profileImg is
     * typed CircleImageView here and still ends up in hiwIcon.
     */
    public ProfileMenuBinding(RelativeLayout rootLayout, RelativeLayout btnLogout, ImageView imgHelp, RelativeLayout ivNameFirst, RelativeLayout llHelp, RelativeLayout llRate, RelativeLayout llShare, RelativeLayout llUpdate, RelativeLayout llhiw, TextView mail, RelativeLayout main, TextView name, CircleImageView profileImg, RelativeLayout rlTerms, TextView tvIntial) {
        this.logoutButton = btnLogout;
        this.imgHelp = imgHelp;
        this.nameFirstContainer = ivNameFirst;
        this.helpContainer = llHelp;
        this.rateContainer = llRate;
        this.shareContainer = llShare;
        this.updateContainer = llUpdate;
        this.mainContainer = llhiw;
        this.mailText = mail;
        this.main = main;
        this.nameText = name;
        // hiwIcon takes the profile picture view, as in the first constructor.
        this.hiwIcon = profileImg;
        this.rlTermsContainer = rlTerms;
        this.initialsText = tvIntial;
    }
}
