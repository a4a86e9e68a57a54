/*
 * Builds a bottom-anchored, full-width dialog that lists an array of strings and reports which row
 * was tapped. The Builder collects a name, the strings (given directly or from resources) and a
 * listener. create inflates the layout, hands the array and name to a DialogBottomAdapter, and
 * forwards that adapter's item clicks, together with the dialog, to the listener.
 */
package com.global.tomorrow.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.global.tomorrow.R;
import com.global.tomorrow.ui.adapter.DialogBottomAdapter;

public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BottomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private String name;
        private String[] array;
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * The resource-id overloads resolve through the Builder's context when the setter runs, so
         * the text is fixed at that moment.
         */
        public Builder setName(int id) {
            this.name = context.getString(id);
            return this;
        }

        public Builder setArray(String[] array) {
            this.array = array;
            return this;
        }

        public Builder setArray(int id) {
            this.array = context.getResources().getStringArray(id);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomDialog create() {
            // Tapping outside cancels without any callback; if getWindow yields null the dialog
            // comes back with no content.
            final BottomDialog dialog = new BottomDialog(context, R.style.dialog);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setContentView(R.layout.dialog_bottom_layout);//设置布局
                // The height wraps the list, so the dialog grows with the array length.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(R.style.bottom_dialog_animation);

                RecyclerView recyclerView = window.findViewById(R.id.recycler_view);

                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                DialogBottomAdapter adapter = new DialogBottomAdapter(context, array, name);
                adapter.setOnItemClickListener(new DialogBottomAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The dialog is not dismissed here; the listener receives it and decides.
                        // The listener must be set before a row is tapped, since it is called
                        // directly.
                        listener.onItemClick(dialog, position);
                    }
                });
                recyclerView.setAdapter(adapter);

            }
            return dialog;
        }

        public interface OnItemClickListener {
            void onItemClick(DialogInterface dialog, int position);
        }
    }
}
