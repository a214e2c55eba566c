/*
 * First screen inside MainActivity. An approved provider swipes to go online, and a reply
 * confirming the active status swaps in the upcoming trips.
 */
package com.solvetor.partner.ui.fragment.offline;

import android.os.Bundle;
import android.view.*;
import android.widget.*;

import butterknife.ButterKnife;

import com.solvetor.partner.R;
import com.solvetor.partner.base.BaseFragment;
import com.solvetor.partner.common.swipe_button.SwipeButton;
import com.solvetor.partner.ui.fragment.upcoming.UpcomingTripFragment;

import java.util.*;

public class OfflineFragment extends BaseFragment implements OfflineIView {

    ImageView menuImg;
    TextView tvApprovalDesc;
    SwipeButton swipeBtnEnabled;

    private final OfflinePresenter<OfflineFragment> presenter = new OfflinePresenter<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline, container, false);
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        // Approval comes from the "status" extra on the host's intent, set at sign-in. Any other
        // value, or none, shows the approval text and disables the swipe.
        boolean approved = "approved".equals(getActivity().getIntent().getStringExtra("status"));
        tvApprovalDesc.setVisibility(approved ? View.GONE : View.VISIBLE);
        swipeBtnEnabled.setEnabled(approved);
        swipeBtnEnabled.setOnActiveListener(() -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("service_status", "active");
            presenter.providerAvailable(map);
        });
        return view;
    }

    void onViewClicked(View view) {
        // The menu image opens the host's drawer.
        host().openDrawer();
    }

    @Override
    public void onSuccess(Object response) {
        // The reply arrives as a Map; anything but service_status "active" leaves this screen as
        // it is.
        if ("active".equals(((Map<?, ?>) response).get("service_status"))) {
            host().changeFragment(new UpcomingTripFragment());
        }
    }
}
