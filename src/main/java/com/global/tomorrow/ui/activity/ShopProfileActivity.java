/*
 * Loads one shop's profile by the id passed in the starting intent and fills the detail views with
 * it. getProfile shows the loading view, requests the profile and, on success, hides the loading
 * view, fills the text fields and loads the two images. Seller type and country are shown by
 * looking up the server's codes in string-array resources, and the currency name comes from the
 * local DBManager. On failure the loading view shows its error state and the message appears as a
 * toast.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.ShopProfile;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.DateFormatUtil;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.LoadingView;
import com.google.gson.Gson;

import java.util.HashMap;

public class ShopProfileActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.iv_id)
    ImageView ivId;
    @BindView(R.id.iv_file)
    ImageView ivFile;
    @BindView(R.id.loading_view)
    LoadingView loadingView;


    private Activity activity;
    private Context context;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_profile);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        context = TomorrowApplication.getContext();
        activity = this;
        // The "id" extra from the starting intent is the only parameter sent with the profile
        // request.
        id = getIntent().getStringExtra("id");
        setToolbar(toolbar,R.string.title_shop_detail);
        getProfile();
    }

    private void getProfile(){
        // The loading view is shown before the request, hidden in onResponse and turned into the
        // error view in onFailure.
        loadingView.loading();
        HashMap<String,String> params = new HashMap<>();
        params.put("id",id);
        OkHttp.get(context, ApiUtil.SHOP_PROFILE, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                loadingView.setGone();
                // The whole response is parsed with Gson into a ShopProfile before any view is
                // set.
                ShopProfile profile = new Gson().fromJson(response, ShopProfile.class);
                tvMobile.setText(profile.getData().getContact_no());
                tvEmail.setText(profile.getData().getEmail());
                String[] types = getResources().getStringArray(R.array.seller_type);
                // The seller type code is 1-based against the seller_type array: code "1" picks
                // the first entry, "2" the second.
                tvType.setText(types[Integer.valueOf(profile.getData().getSeller_type_code())-1]);
                // The creation date is shown with the yyyy-MM-dd HH:mm pattern.
                tvTime.setText(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm",profile.getData().getCreate_date()));
                // The currency code is turned into a display name through a DBManager lookup.
                tvCurrency.setText(DBManager.getCurrencyName(context,profile.getData().getCurrency()));
                // country_code and country are parallel arrays: a match at index i in the codes
                // shows the name at index i.
                String[] countryCodes = getResources().getStringArray(R.array.country_code);
                String[] countries = getResources().getStringArray(R.array.country);
                // countryIndex starts at -1, so an unknown country code shows no country. The loop
                // does not stop at a match, so if codes repeat, the last match wins.
                int countryIndex = -1;
                for (int i = 0 ; i < countryCodes.length; i++){
                     if(countryCodes[i].equals(profile.getData().getCountry_code())) countryIndex = i;
                }

                tvCountry.setText(countryIndex < 0 ? "" : countries[countryIndex]);

                // Both images are loaded by Glide with the activity, from paths built by
                // Utils.getImagePath.
                GlideUtil.load(activity, Utils.getImagePath(profile.getData().getCertificate_photos()),ivId);
                GlideUtil.load(activity, Utils.getImagePath(profile.getData().getQualifications()),ivFile);
            }

            @Override
            public void onFailure(String code, String message) {
                loadingView.loadError();
                ToastUtil.showShortToast(context, message);
            }
        });
    }

}
