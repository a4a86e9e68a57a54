/*
 * Builds a bottom-anchored dialog where the user picks one entry from a list of Property items and
 * a quantity, then reports the choice through a callback. Builder.create inflates the layout and
 * fills the header views from the first item. It attaches an adapter whose item clicks rewrite the
 * same header views and the Builder's selected id and position fields. The minus and add buttons
 * change the quantity text, and the close and confirm buttons pass the current id, quantity and
 * position to the listener. The list and listener must be set on the Builder before create is
 * called.
 */
package com.global.tomorrow.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.Property;
import com.global.tomorrow.ui.adapter.DialogCartAdapter;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;

import java.util.List;

/**
 * The constructors are private, so instances come only from Builder.create, which always applies
 * the dialog theme.
 */
public class BottomCartDialog extends Dialog {

    private BottomCartDialog(Context context) {
        super(context);
    }

    private BottomCartDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private BottomCartDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Holds the inputs and, after create, the live selection that the view callbacks read and
     * write, so two dialogs created from the same Builder would share propertyId and
     * propertyPosition.
     */
    public static class Builder {
        private Activity activity;

        /**
         * create reads index 0 at once, so the list must hold at least one entry.
         */
        private List<Property> list;
        /**
         * Set to the first item's id in create and replaced on each list click; this is the id
         * handed to the listener.
         */
        private String propertyId;
        /**
         * Stays 0 until an item is clicked, which matches the first item that create displays.
         */
        private int propertyPosition = 0; // 购买的规格位置
        /**
         * Must be set before either button is tapped, since both the close and confirm handlers
         * call it directly.
         */
        private OnClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setProperty(List<Property> list) {
            this.list = list;
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * If getWindow yields null the dialog is returned with no content; nothing here shows or
         * dismisses the dialog.
         */
        public BottomCartDialog create() {
            final BottomCartDialog dialog = new BottomCartDialog(activity, R.style.dialog);
            // Touching outside cancels the dialog without calling the listener.
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setContentView(R.layout.dialog_bottom_cart_layout);//设置布局
                // Full width with a fixed height taken from a dimension resource, unlike
                // BottomDialog, which wraps its content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen.default_bottom_cart_dialog_height));
                window.setWindowAnimations(R.style.bottom_dialog_animation);

                RecyclerView recyclerView = window.findViewById(R.id.recycler_view);
                final ImageView ivGoods = window.findViewById(R.id.iv_goods);
                final TextView tvPrice = window.findViewById(R.id.tv_price);
                final View viewLine = window.findViewById(R.id.view_line);
                final TextView tvLangPrice = window.findViewById(R.id.tv_lang_price);
                final TextView tvActivitiesPrice = window.findViewById(R.id.tv_activities_price);
                final TextView tvActivities = window.findViewById(R.id.tv_activities);
                ImageView ivClose = window.findViewById(R.id.iv_close);
                Button btnOk = window.findViewById(R.id.btn_ok);
                ImageView ivMinus = window.findViewById(R.id.iv_minus);
                ImageView ivAdd = window.findViewById(R.id.iv_add);
                final TextView tvCount = window.findViewById(R.id.tv_count);

                // The quantity starts at 1; the minus handler keeps it from going lower and the
                // confirm handler parses this text.
                tvCount.setText("1");
                // The header starts out showing the first item, matching the initial propertyId
                // and propertyPosition.
                GlideUtil.load(activity, Utils.getImagePath(list.get(0).getPicture()), ivGoods);
                tvPrice.setText(String.format("%s%s", DBManager.getCurrencySymbol(list.get(0).getCurrency()), list.get(0).getPrice()));
                // The second price line shows getLanguagePrice with its own currency symbol and
                // appears only when the two currencies differ; getCurrency must not be null
                // because equals is called on it.
                if (list.get(0).getCurrency().equals(list.get(0).getLanguageCurrency())) {
                    tvLangPrice.setVisibility(View.GONE);
                } else {
                    tvLangPrice.setVisibility(View.VISIBLE);
                    tvLangPrice.setText(String.format("%s%s", DBManager.getCurrencySymbol(list.get(0).getLanguageCurrency()), list.get(0).getLanguagePrice()));
                }
                if (list.get(0).getActivity() == null) { // 无活动
                    tvActivities.setVisibility(View.GONE);
                    tvActivitiesPrice.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                } else { // 有活动
                    // An activity of type 4 shows only the label, while any other activity also
                    // shows the activity price and the line view.
                    if (list.get(0).getActivity().getType() == 4) { // 包邮
                        tvActivitiesPrice.setVisibility(View.GONE);
                        tvActivities.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.GONE);
                    } else {
                        tvActivitiesPrice.setVisibility(View.VISIBLE);
                        tvActivities.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                    }

                    // The activity price always carries the item's own currency symbol, not the
                    // language currency.
                    tvActivitiesPrice.setText(String.format("%s%s", DBManager.getCurrencySymbol(list.get(0).getCurrency()), String.valueOf(list.get(0).getActivity().getActivity_price())));
                    // A type outside 1 to 4 sets no text, so the label keeps its previous text.
                    switch (list.get(0).getActivity().getType()) {
                        case 1: // 0元购
                            tvActivities.setText(R.string.activity_manager_zero);
                            break;
                        case 2: // 限时购
                            tvActivities.setText(R.string.activity_manager_time_limit);
                            break;
                        case 3: // 5折购
                            tvActivities.setText(R.string.activity_manager_half);
                            break;
                        case 4: // 包邮
                            tvActivities.setText(R.string.activity_manager_postage_zero);
                            break;
                    }
                }

                propertyId = list.get(0).getId();
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                DialogCartAdapter adapter = new DialogCartAdapter(activity, list);
                // Each click repeats the header logic above for the clicked position and records
                // that position as the selection; the quantity text is left unchanged.
                adapter.setOnItemClickListener(new DialogCartAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Position and id are stored on the Builder so the button handlers below
                        // read the latest choice.
                        propertyPosition = position;
                        propertyId = list.get(position).getId();
                        GlideUtil.load(activity, Utils.getImagePath(list.get(position).getPicture()), ivGoods);
                        tvPrice.setText(String.format("%s%s", DBManager.getCurrencySymbol(list.get(position).getCurrency()), list.get(position).getPrice()));
                        if (list.get(position).getCurrency().equals(list.get(position).getLanguageCurrency())) {
                            tvLangPrice.setVisibility(View.GONE);
                        } else {
                            tvLangPrice.setVisibility(View.VISIBLE);
                            tvLangPrice.setText(String.format("%s%s", DBManager.getCurrencySymbol(list.get(position).getLanguageCurrency()), list.get(position).getLanguagePrice()));
                        }
                        if (list.get(position).getActivity() == null) { // 无活动
                            tvActivities.setVisibility(View.GONE);
                            tvActivitiesPrice.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                        } else { // 有活动
                            if (list.get(position).getActivity().getType() == 4) { // 包邮
                                tvActivitiesPrice.setVisibility(View.GONE);
                                tvActivities.setVisibility(View.VISIBLE);
                                viewLine.setVisibility(View.GONE);
                            } else {
                                tvActivitiesPrice.setVisibility(View.VISIBLE);
                                tvActivities.setVisibility(View.VISIBLE);
                                viewLine.setVisibility(View.VISIBLE);
                            }

                            tvActivitiesPrice.setText(String.format("%s%s", DBManager.getCurrencySymbol(list.get(position).getCurrency()), String.valueOf(list.get(position).getActivity().getActivity_price())));
                            switch (list.get(position).getActivity().getType()) {
                                case 1: // 0元购
                                    tvActivities.setText(R.string.activity_manager_zero);
                                    break;
                                case 2: // 限时购
                                    tvActivities.setText(R.string.activity_manager_time_limit);
                                    break;
                                case 3: // 5折购
                                    tvActivities.setText(R.string.activity_manager_half);
                                    break;
                                case 4: // 包邮
                                    tvActivities.setText(R.string.activity_manager_postage_zero);
                                    break;
                            }
                        }
                    }
                });
                recyclerView.setAdapter(adapter);

                // Close reports a quantity of 0 with the current selection instead of dismissing,
                // so the listener decides what happens to the dialog.
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(dialog, propertyId, 0, propertyPosition);
                    }
                });
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The quantity text is changed only by the minus and add handlers, so
                        // Integer.valueOf gets a plain whole number here.
                        listener.onClick(dialog, propertyId, Integer.valueOf(tvCount.getText().toString()), propertyPosition);
                    }
                });
                ivMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int count = Integer.valueOf(tvCount.getText().toString());
                        // At 1 the tap is ignored, so the quantity never drops below 1 through
                        // this button.
                        if (count == 1) {
                            // do nothing
                        } else {
                            tvCount.setText(String.valueOf(count - 1));
                        }
                    }
                });
                ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int count = Integer.valueOf(tvCount.getText().toString());
                        // No upper bound is applied to the quantity here.
                        tvCount.setText(String.valueOf(count + 1));
                    }
                });
            }
            return dialog;
        }

        /**
         * Receives the dialog, the selected id, the quantity (0 when it comes from the close
         * button) and the selected position; the dialog is passed so the receiver can dismiss it.
         */
        public interface OnClickListener {
            void onClick(DialogInterface dialog, String propertyId, int count, int position);
        }
    }
}
