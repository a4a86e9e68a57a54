/*
 * Shows a paged list of goods for one category, ranked either by a chosen attribute or by one of
 * two fixed orderings, with pull-to-refresh, load-more and a tap-through to goods detail. onCreate
 * binds the views and creates GoodsRankingPresenter. initView builds the list and fetches the
 * category's attributes over HTTP; only when exactly three come back does it show the five-button
 * header and request page 1 for the first attribute. The presenter reports back through show,
 * loading, networkError, error and showFailed. The fields page, id, type, isRefresh, isLoading and
 * isSort carry the state of the current request between these callbacks, and the refresh,
 * load-more and tab paths update page and the two flags before calling presenter.start.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.CategoryAttribute;
import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.model.entity.GoodsItem;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.GoodsRankingPresenter;
import com.global.tomorrow.ui.adapter.GoodsManagerAdapter;
import com.global.tomorrow.ui.contract.GoodsRankingContract;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsRankingActivity extends BaseActivity implements
    GoodsManagerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
    LoadMoreRecyclerView.OnLoadMoreListener,GoodsRankingContract.View {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  /**
   * Header holding the five ranking buttons; it stays hidden unless the attribute request returns
   * exactly three attributes.
   */
  @BindView(R.id.rl_top)
  RelativeLayout rlTop;
  @BindView(R.id.recyclerView)
  LoadMoreRecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout refreshLayout;
  /**
   * Buttons for the three category attributes, labelled with the attribute names in
   * getCategoryAttributes; the two bottom buttons use fixed orderings instead.
   */
  @BindView(R.id.tv_feature_t)
  TextView tvFeatureT;
  @BindView(R.id.tv_feature_l)
  TextView tvFeatureL;
  @BindView(R.id.tv_feature_r)
  TextView tvFeatureR;
  @BindView(R.id.tv_feature_b_left)
  TextView tvBottomLeft;
  @BindView(R.id.tv_feature_b_right)
  TextView tvBottomRight;
  @BindView(R.id.loading_view)
  LoadingView loadingView;
  @BindView(R.id.iv_feature)
  ImageView ivFeature;

  private Context context;
  private Activity activity;

  private GoodsManagerAdapter adapter;
  /**
   * Backing list shared with the adapter; show keeps footerItem as its last entry and inserts
   * goods before it.
   */
  private List<GoodsItem> list = new ArrayList<>();
  /**
   * Single footer row whose type switches between TYPE_FOOTER_LOAD and TYPE_FOOTER_FULL depending
   * on whether more pages remain.
   */
  private GoodsItem footerItem = new GoodsItem();
  /**
   * Attribute response; onClick reads entries 0 to 2 from it.
   */
  private CategoryAttribute bean;

  /**
   * Starts at 1. onRefresh resets it to 1 and onLoadMore raises it before requesting; a failed
   * load more lowers it again.
   */
  private int page = 1;
  private int pageSize = 10;
  /**
   * isRefresh and isLoading record whether the pending request came from pull-to-refresh or
   * load-more; show and the failure callbacks read them to choose between replacing and appending,
   * and setRefreshLoading keeps them in step with the spinners.
   */
  private boolean isRefresh = false;
  private boolean isLoading = false;
  /**
   * Set by the three attribute buttons so that show reattaches the adapter instead of only
   * notifying it; show clears it after each result.
   */
  private boolean isSort = false;
  private String categoryId;
  /**
   * Ordering code that refresh and load-more pass as the last argument of presenter.start: 0 for
   * an attribute ranking, 2 for the bottom-left button, 1 for the bottom-right one.
   */
  private int type = 0;
  private int tag = 0;
  private GoodsRankingPresenter presenter;
  //商品排序的种类ID(根据点击的位置)
  private int id;

  /**
   * Holds the last animation built by getAnim.
   */
  private Animation animation;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_goods_ranking);

    // ButterKnife.bind must run after setContentView so the @BindView fields can be found in the
    // inflated layout.
    ButterKnife.bind(this);
        // The presenter is given this activity as its view and reports results through the
        // GoodsRankingContract.View methods below.
        presenter = new GoodsRankingPresenter();
        presenter.init(this);

  }

    @Override
    public void initView() {
        // The application context is used for colors, toasts and requests, while activity is kept
        // for starting the detail screen.
        context = TomorrowApplication.getContext();
        activity = this;
        setToolbar(toolbar, R.string.toolbar_item_ranking);
        tvFeatureT.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));

        // categoryId comes from the launching intent and is sent with the attribute request and
        // every presenter.start call; it is null if the extra is absent.
        categoryId = getIntent().getStringExtra("categoryId");
        refreshLayout.setColorSchemeResources(R.color.font_orange_color);

        // The footer starts in the load state; show switches it once the total page count is
        // known.
        footerItem.setType(GoodsItem.TYPE_FOOTER_LOAD);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter wraps this same list instance, so changes to list become visible only after
        // a notify or setAdapter.
        adapter = new GoodsManagerAdapter(context, activity, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);

        rlTop.setVisibility(View.GONE);
        //点击标题栏滚动到RecyclerView顶部
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView == null) {
                    return;
                }
                // Posting defers the scroll until the view's pending UI work is done; the size
                // check skips scrolling an empty list.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null && list.size() > 0) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }
                });
            }
        });

        // The first goods request is made only after this attribute request succeeds.
        getCategoryAttributes();
    }

    /**
     * 获取该品类下的属性数据
     */
  private void getCategoryAttributes() {
    // Shows the full-screen loading state until the response decides between the header, no data
    // or an error.
    loadingView.loading();
    Map<String, String> params = new HashMap<>();
    params.put("category_id", categoryId);
    OkHttp.get(context, ApiUtil.RANKING_ATTRIBUTE, params, new OkCallback() {
      @Override
      public void onResponse(String response) {
        bean = new Gson().fromJson(response, CategoryAttribute.class);
        // Exactly three attributes are required because each of the three top buttons takes one;
        // any other count, or null data, shows the no-goods state and makes no goods request.
        if(bean.getData()!=null&&bean.getData().size() == 3) {
            rlTop.setVisibility(View.VISIBLE);
            Log.d("length",""+bean.getData().get(0).getName().length());
          tvFeatureT.setText(bean.getData().get(0).getName());
          tvFeatureL.setText(bean.getData().get(1).getName());
          tvFeatureR.setText(bean.getData().get(2).getName());
          // The first attribute is selected by default: its id becomes the current sort id, and
          // page 1 is requested with type 0, which matches the initial value of type.
          id = bean.getData().get(0).getId();
          tvFeatureT.setPressed(true);
          presenter.start(id, page, pageSize, categoryId, 0);
          setTextBackground(0);
        } else{
            rlTop.setVisibility(View.GONE);
            loadingView.noData(R.string.tips_no_goods);
        }
      }

      @Override
      public void onFailure(String code, String error) {
        // A failed attribute request leaves the header hidden and never requests goods; only the
        // error state and a toast are shown.
        loadingView.loadError();
        ToastUtil.showShortToast(context, error);
      }
    });
  }


  @Override
  public void onRefresh() {
    // Marks the request as a refresh so loading skips the full-screen loader and show replaces the
    // list; page goes back to 1 while id and type keep the current ordering.
    setRefreshLoading(true, false);
    this.page = 1;
    presenter.start(id, page, pageSize, categoryId, type);
  }

  @Override
  public void onLoadMore() {
    // Raises page before marking load-more, e.g. from 2 to 3; if the request fails, the failure
    // callbacks lower it back to 2 so the next attempt asks for the same page.
    this.page++;
    setRefreshLoading(false, true);
    presenter.start(id, page, pageSize, categoryId, type);
  }

  @Override
  public void onItemClick(int position) {
    Bundle bundle = new Bundle();
    // Looks up the tapped goods in list by adapter position and passes its id under the key "id"
    // to the detail screen.
    bundle.putString("id", list.get(position).getId());
    StartActivityUtil.start(activity, GoodsDetailActivity.class, bundle);
  }

  @Override
  public void show(GoodsBase bean) {
    // For anything other than load-more (first load, refresh or tab change), the list is rebuilt:
    // it is cleared and seeded with only the footer, and the loader shows no data when the server
    // reports zero pages.
    if (!isLoading) {
      if (bean.getTotalPage() == 0) {
        loadingView.noData(R.string.tips_no_goods);
      } else {
        loadingView.setGone();
      }
      list.clear();
      list.add(footerItem);
    }

    recyclerView.setPage(page, bean.getTotalPage());
    // With page 2 and totalPage 3 the footer stays in the load state; at page 3 of 3, or at page 1
    // when totalPage is 0, it switches to full.
    footerItem.setType(page < bean.getTotalPage() ? GoodsItem.TYPE_FOOTER_LOAD : GoodsItem.TYPE_FOOTER_FULL);
    // Inserting at size - 1 places the new goods ahead of the footer, so the footer stays last.
    list.addAll(list.size() - 1, bean.getData());
    // After an attribute tab change the adapter is set again rather than notified.
    if (isSort) {
      recyclerView.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
    // Clears both flags and stops the refresh and load-more spinners; isSort is reset so later
    // pages are only notified.
    setRefreshLoading(false, false);
    isSort = false;
  }

  @Override
  public void loading() {
    // The full-screen loader is used only when neither spinner is already showing progress.
    if (!isRefresh && !isLoading) {
      loadingView.loading();
    }
  }

  @Override
  public void networkError() {
    ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
    // On a failed load-more, page is stepped back so the same page is retried and the list already
    // shown stays; otherwise the loader switches to the error state.
    if (isLoading) page--; else loadingView.loadError();
    setRefreshLoading(false, false);
  }

  @Override
  public void error(String message) {
    // Same recovery as networkError, but the toast shows the message passed in.
    if (isLoading) page--; else loadingView.loadError();
    ToastUtil.showShortToast(context, message);
    setRefreshLoading(false, false);
  }

  @Override
  public void showFailed(String message) {
    if (isLoading) page--; else loadingView.loadError();
    ToastUtil.showShortToast(context, message);
    setRefreshLoading(false, false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Records which kind of request is pending; only when both flags are false does it stop the
   * load-more and pull-to-refresh indicators, so starting a request never hides them here.
   */
  private void setRefreshLoading(boolean isRefresh, boolean isLoading) {
    this.isRefresh = isRefresh;
    this.isLoading = isLoading;
    if (!isRefresh && !isLoading) {
      recyclerView.setLoading(false);
      refreshLayout.setRefreshing(false);
    }
  }

  /**
   * Loads one of two rank animations chosen by i (0 or 1) and sets fillAfter so the view keeps the
   * animation's final state when it ends.
   */
  public Animation getAnim(int i){
   switch (i){
     case 0:
       animation = AnimationUtils.loadAnimation(context, R.anim.anim_rank_72);
       break;
     case 1:
       animation = AnimationUtils.loadAnimation(context, R.anim.anim_rank_s72);
       break;
   }
    animation.setFillAfter(true);
    return animation;
  }
  /**
   * The attribute tabs read bean.getData(), which holds three entries once the tabs are visible.
   * Each tab starts again at page 1.
   */
  public void onClick(View v){
    // Clears both flags so show treats every tab result as a fresh list rather than an appended
    // page.
    setRefreshLoading(false, false);
    page = 1;
    switch (v.getId()){
      // The three top buttons rank by an attribute id with type 0 and set isSort so the result is
      // reattached.
      case R.id.tv_feature_t:
        setTextBackground(0);
        isSort = true;
        id = bean.getData().get(0).getId();
        presenter.start(id, page, pageSize, categoryId, 0);
        type = 0;
        break;
      case R.id.tv_feature_l:
        setTextBackground(1);
        isSort = true;
        id = bean.getData().get(1).getId();
        presenter.start(id,page,pageSize,categoryId,0);
        type = 0;
        break;
      case R.id.tv_feature_r:
        setTextBackground(2);
        isSort = true;
        id = bean.getData().get(2).getId();
        presenter.start(id, page, pageSize,categoryId,0);
        type = 0;
        break;
      // The bottom buttons send id 0 with type 2 or 1 and leave isSort false, so their result is
      // shown through notifyDataSetChanged; type is saved for later refresh and load-more, while
      // the id field keeps the last attribute id.
      case R.id.tv_feature_b_left:
        setTextBackground(3);
        presenter.start(0, page, pageSize, categoryId, 2);
        type = 2;
        break;
      case R.id.tv_feature_b_right:
        setTextBackground(4);
        presenter.start(0, page, pageSize, categoryId, 1);
        type = 1;
        break;
    }
  }

  /**
   * Highlights the button at index 0 to 4 (top, left, right, bottom-left, bottom-right) with white
   * text on the black shape and resets the other four to gray text on white; any other index
   * changes nothing.
   */
  public void setTextBackground(int index){
    switch (index){
      case 0:
        tvFeatureT.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvFeatureT.setBackgroundResource(R.drawable.shape_black);
        tvFeatureL.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvFeatureL.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvFeatureR.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvFeatureR.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvBottomLeft.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvBottomLeft.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvBottomRight.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvBottomRight.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        break;
      case 1:
        tvFeatureT.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvFeatureT.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvFeatureL.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvFeatureL.setBackgroundResource(R.drawable.shape_black);
        tvFeatureR.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvFeatureR.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvBottomLeft.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvBottomLeft.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvBottomRight.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvBottomRight.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        break;
      case 2:
        tvFeatureT.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvFeatureT.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvFeatureL.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvFeatureL.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvFeatureR.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvFeatureR.setBackgroundResource(R.drawable.shape_black);
        tvBottomLeft.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvBottomLeft.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvBottomRight.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvBottomRight.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        break;
      case 3:
        tvFeatureT.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvFeatureT.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvFeatureL.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvFeatureL.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvFeatureR.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvFeatureR.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvBottomLeft.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvBottomLeft.setBackgroundResource(R.drawable.shape_black);
        tvBottomRight.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvBottomRight.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        break;
      case 4:
        tvFeatureT.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvFeatureT.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvFeatureL.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvFeatureL.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvFeatureR.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvFeatureR.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvBottomLeft.setTextColor(ContextCompat.getColor(context, R.color.font_gray_color));
        tvBottomLeft.setBackgroundResource(R.drawable.shape_white_solid_no_border);
        tvBottomRight.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvBottomRight.setBackgroundResource(R.drawable.shape_black);
        break;
    }
  }
}
