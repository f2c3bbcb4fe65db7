/*
 * Shows a list of strings in a RecyclerView, one inflated row per string, and passes each row tap
 * to a listener along with the tapped view and its position. The adapter keeps the caller's list
 * object rather than its own copy, so later changes to that list only show after the caller
 * notifies the adapter.
 */
package com.lormevel.chapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevel.R;
import com.lormevel.ViewIds;

import java.util.ArrayList;

public final class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.ItemViewHolder> {

    private final OnItemClickListener listener;
    private final ArrayList<String> items;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BottomSheetAdapter(ArrayList<String> mainModels, Context context, OnItemClickListener listener) {
        this.items = mainModels;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TextView mainText = holder.getMainText();
        mainText.setText(this.items.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_recycler, parent, false);
        return new ItemViewHolder(view);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView mainText;

        public final TextView getMainText() {
            return this.mainText;
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.mainText = itemView.findViewById(ViewIds.main_text);
            // Each row view sends its clicks to its own holder, which forwards them to the
            // adapter's single listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the tap arrives while
            // the row is not bound to a position, and that value reaches the listener unchanged.
            int adapterPosition = getAdapterPosition();
            getListener(BottomSheetAdapter.this).onItemClick(view, adapterPosition);
        }
    }

    /**
     * Static accessor that lets the inner holder class reach the adapter's private listener field.
     */
    public static final OnItemClickListener getListener(BottomSheetAdapter bottomSheetAdapter) {
        return bottomSheetAdapter.listener;
    }
}
