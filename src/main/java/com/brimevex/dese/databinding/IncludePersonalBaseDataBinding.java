/*
 * Binds a LinearLayout-rooted layout made of a GridLayout, two included layouts and five custom
 * views: four PersonRankView and one PersonFansGroupView. For each include, bind first finds the
 * included root by ID, then hands it to that layout's own binding class, so those fields hold
 * binding objects rather than views. A failed lookup stops bind with a NullPointerException naming
 * the field. An exception thrown by a nested bind passes out of this method unchanged, because
 * nothing here catches it.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.PersonFansGroupView;
import com.brimevex.dese.view.PersonRankView;

public final class IncludePersonalBaseDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridLayout glBaseInfo;

    /**
     * Holds the binding object built from the included layout's root, not the root view itself.
     */
    @NonNull
    public final IncludeHomeRedpackBinding homeRedpack;

    @NonNull
    public final PersonDaySumRankBinding personDaySumRank;

    @NonNull
    public final PersonRankView viewBackyard;

    @NonNull
    public final PersonRankView viewConstellation;

    @NonNull
    public final PersonFansGroupView viewFansGroup;

    @NonNull
    public final PersonRankView viewGarage;

    @NonNull
    public final PersonRankView viewPrivateAnchor;

    /**
     * Only bind calls this, passing views and nested bindings it has already resolved.
     */
    private IncludePersonalBaseDataBinding(@NonNull LinearLayout rootView,
            @NonNull GridLayout glBaseInfo, @NonNull IncludeHomeRedpackBinding homeRedpack,
            @NonNull PersonDaySumRankBinding personDaySumRank,
            @NonNull PersonRankView viewBackyard, @NonNull PersonRankView viewConstellation,
            @NonNull PersonFansGroupView viewFansGroup, @NonNull PersonRankView viewGarage,
            @NonNull PersonRankView viewPrivateAnchor) {
        this.rootView = rootView;
        this.glBaseInfo = glBaseInfo;
        this.homeRedpack = homeRedpack;
        this.personDaySumRank = personDaySumRank;
        this.viewBackyard = viewBackyard;
        this.viewConstellation = viewConstellation;
        this.viewFansGroup = viewFansGroup;
        this.viewGarage = viewGarage;
        this.viewPrivateAnchor = viewPrivateAnchor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, because of the cast at the end.
     */
    @NonNull
    public static IncludePersonalBaseDataBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so a missing view is reported by that name.
        String missingId;
        missingId: {
            missingId = "glBaseInfo";
            GridLayout glBaseInfo = rootView.findViewById(R.id.gl_base_info);
            if (glBaseInfo == null) {
                break missingId;
            }

            missingId = "homeRedpack";
            // The include is looked up as a plain View and null-checked here before it goes to the
            // nested bind. A missing include is therefore reported here as homeRedpack.
            View homeRedpack = rootView.findViewById(R.id.home_redpack);
            if (homeRedpack == null) {
                break missingId;
            }
            // This runs before the remaining lookups, so a failure inside the nested bind surfaces
            // first, even when later views are also missing.
            IncludeHomeRedpackBinding binding_homeRedpack = IncludeHomeRedpackBinding.bind(homeRedpack);

            missingId = "personDaySumRank";
            View personDaySumRank = rootView.findViewById(R.id.person_day_sum_rank);
            if (personDaySumRank == null) {
                break missingId;
            }
            // Follows the same two steps as homeRedpack: the null check guards the include root,
            // then PersonDaySumRankBinding.bind resolves that layout's own children.
            PersonDaySumRankBinding binding_personDaySumRank = PersonDaySumRankBinding.bind(personDaySumRank);

            missingId = "viewBackyard";
            // The generic findViewById needs the view under this ID to be a PersonRankView, or the
            // assignment throws ClassCastException. Four fields share this type, so their IDs are
            // checked only for presence, not for which one is which.
            PersonRankView viewBackyard = rootView.findViewById(R.id.view_backyard);
            if (viewBackyard == null) {
                break missingId;
            }

            missingId = "viewConstellation";
            PersonRankView viewConstellation = rootView.findViewById(R.id.view_constellation);
            if (viewConstellation == null) {
                break missingId;
            }

            missingId = "viewFansGroup";
            PersonFansGroupView viewFansGroup = rootView.findViewById(R.id.view_fans_group);
            if (viewFansGroup == null) {
                break missingId;
            }

            missingId = "viewGarage";
            PersonRankView viewGarage = rootView.findViewById(R.id.view_garage);
            if (viewGarage == null) {
                break missingId;
            }

            missingId = "viewPrivateAnchor";
            PersonRankView viewPrivateAnchor = rootView.findViewById(R.id.view_private_anchor);
            if (viewPrivateAnchor == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
            return new IncludePersonalBaseDataBinding((LinearLayout) rootView, glBaseInfo,
                    binding_homeRedpack, binding_personDaySumRank, viewBackyard, viewConstellation,
                    viewFansGroup, viewGarage, viewPrivateAnchor);
        }
        // If view_fans_group is missing, the message reads "Missing required view with ID:
        // viewFansGroup". Both nested bindings have already been built by that point, and they are
        // discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
