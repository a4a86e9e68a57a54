/*
 * Builds the home screen as a grid in which each HomeBase picks its layout through its type and
 * its column span through getSpanCount. Strip types 3, 4 and 10 fill a horizontal row from
 * separately set side lists: carousel items, headlines followed by live plays, or best goods.
 * Other types bind from their own entry. Clicks report the grid position with an id, and live
 * plays also pass the whole live list. Setters don't notify, so callers must refresh the adapter
 * after changing side lists.
 */
package com.global.tomorrow.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.HomeBase;
import com.global.tomorrow.model.entity.HomeTop;
import com.global.tomorrow.model.entity.LivePlay;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.FooterLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页网格。type: -1 空白, 0 标题, 1/2 页脚, 3 轮播, 4 头条与推荐直播, 5 加载中,
 * 10 最赚钱横排, 6/8/9/11 一格商品；每格占 spanCount 列
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private List<HomeBase> list;
    /**
     * The side lists start empty, so strips bind with no cells before their setters are called.
     */
    private List<HomeTop.Carousel> carouselList = new ArrayList<>();
    private List<HomeBase> headlineList = new ArrayList<>();
    private List<HomeBase> bestList = new ArrayList<>();
    private List<LivePlay.Data> livePlayList = new ArrayList<>();
    private OnItemClickListener listener;

    public HomeAdapter(Context context, Activity activity, List<HomeBase> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    /**
     * The GridLayoutManager must be given this lookup for the spans to apply. For example, in a
     * two-column grid a strip with span 2 takes a whole row, while goods with span 1 sit two per
     * row.
     */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The list is read at layout time, so the span lookup always follows the current
                // entries.
                return list.get(position).getSpanCount();
            }
        };
    }

    public void setLoopCarouselList(List<HomeTop.Carousel> list) {
        // Null is replaced with an empty list, so the bind loops can iterate without checks.
        carouselList = list != null ? list : new ArrayList<HomeTop.Carousel>();
    }

    public void setHeadlineList(List<HomeBase> list) {
        headlineList = list != null ? list : new ArrayList<HomeBase>();
    }

    public void setBestList(List<HomeBase> list) {
        bestList = list != null ? list : new ArrayList<HomeBase>();
    }

    public void setLivePlayList(List<LivePlay.Data> list) {
        livePlayList = list != null ? list : new ArrayList<LivePlay.Data>();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry type drives both layout choice and binding, so it must stay one of the values
        // handled below.
        return list.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1, 2 and 5 use the footer, types 3, 4 and 10 use the strip, type 0 uses the title
        // and type -1 uses the spacer. Anything else, such as 6, 8, 9 or 11, uses the single goods
        // layout.
        int layout = viewType == 1 || viewType == 2 || viewType == 5 ? R.layout.item_footer_loading
                : viewType == 3 || viewType == 4 || viewType == 10 ? R.layout.item_home_strip
                : viewType == 0 ? R.layout.item_home_title : viewType == -1 ? R.layout.item_home_space : R.layout.item_home_goods;
        // One plain holder serves every type. Views are looked up by id during binding because
        // strips hold a changing number of cells.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HomeBase bean = list.get(position);
        View v = holder.itemView;
        switch (bean.getType()) {
            // A spacer row has nothing to bind.
            case -1:
                break;
            case 0:
                ((TextView) v).setText(bean.getName());
                break;
            case 1:
            case 2:
            case 5:
                ((FooterLoading) v).onLoad(bean.getType() == 2);
                break;
            case 3:
            case 4:
            case 10:
                LinearLayout strip = v.findViewById(R.id.ll_strip);
                // A recycled strip holder still holds the cells from its earlier bind. Without
                // clearing them, cells would pile up on each rebind.
                strip.removeAllViews();
                // Carousel cells show only a picture, with empty name and price text.
                if (bean.getType() == 3) {
                    for (final HomeTop.Carousel c : carouselList) {
                        View cell = addCell(strip, c.getPic_url(), "", "");
                        cell.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A carousel tap reports the item's the_id as the id.
                                listener.onItemClick(position, c.getThe_id());
                            }
                        });
                    }
                    // This break ends the switch case, so carousel strips skip the goods and
                    // live-play loops.
                    break;
                }
                // Type 4 draws headlineList and type 10 draws bestList, each cell wired like a
                // single goods tile.
                for (HomeBase b : bean.getType() == 4 ? headlineList : bestList) {
                    bindGoods(addCell(strip, b.getShowPicture(), b.getName(), price(b)), position, b);
                }
                // Live plays are added after the headlines only in type 4. The cell shows the
                // title in its name view and the name in its price view.
                if (bean.getType() == 4) {
                    for (final LivePlay.Data d : livePlayList) {
                        View cell = addCell(strip, d.getPicture(), d.getTitle(), d.getName());
                        cell.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This reads the livePlayList field at tap time, so the listener
                                // gets whatever list the last setter stored.
                                listener.onItemClick(position, d.getLivePlayId(), livePlayList);
                            }
                        });
                    }
                }
                break;
            default:
                // Single goods rows fill and wire the item view itself rather than an inflated
                // cell.
                fill(v, bean.getShowPicture(), bean.getName(), price(bean));
                bindGoods(v, position, bean);
        }
    }

    private String price(HomeBase b) {
        // A null or empty id gives an empty price. Otherwise the DBManager symbol is joined to the
        // price, so symbol S and price 12 give "S12".
        return b.getId() == null || b.getId().isEmpty() ? "" : DBManager.getCurrencySymbol(b.getCurrency()) + b.getPrice();
    }

    private View addCell(LinearLayout strip, String picture, String name, String price) {
        // Inflating with the strip as parent but not attached gives the cell LinearLayout params,
        // so getLayoutParams below is not null.
        View cell = LayoutInflater.from(context).inflate(R.layout.item_home_goods, strip, false);
        // A fixed width keeps strip cells from taking the width given by the item_home_goods
        // layout, so several fit side by side and scroll.
        cell.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.home_strip_cell_width);
        strip.addView(cell);
        fill(cell, picture, name, price);
        return cell;
    }

    private void fill(View cell, String picture, String name, String price) {
        ((TextView) cell.findViewById(R.id.tv_name)).setText(name);
        ((TextView) cell.findViewById(R.id.tv_price)).setText(price);
        // The picture is resolved through Utils.getImagePath and loaded into the cell's iv_goods
        // with the activity.
        GlideUtil.load(activity, Utils.getImagePath(picture), (ImageView) cell.findViewById(R.id.iv_goods));
    }

    private void bindGoods(View cell, final int position, final HomeBase b) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is reported even when it is null or empty, the same case in which price()
                // shows no price.
                listener.onItemClick(position, b.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String id);

        /**
         * Live-play taps use this overload, receiving the full live list along with the tapped id.
         */
        void onItemClick(int position, String liveId, List<LivePlay.Data> dataList);
    }
}
