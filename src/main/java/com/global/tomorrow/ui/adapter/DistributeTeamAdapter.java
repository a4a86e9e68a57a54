/*
 * Reuses the distributor rows, footer handling and click callback for team members by passing
 * every constructor argument to DistributorAdapter.
 */
package com.global.tomorrow.ui.adapter;

import android.app.Activity;
import android.content.Context;

import com.global.tomorrow.model.entity.Distributor;

import java.util.List;

/**
 * 描述：我的团队成员列表，行与分销商列表相同
 */
public class DistributeTeamAdapter extends DistributorAdapter {

    public DistributeTeamAdapter(Context context, Activity activity, List<Distributor.Bean> list) {
        super(context, activity, list);
    }
}
