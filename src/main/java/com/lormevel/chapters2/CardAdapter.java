/*
 * Binds a list of chapter slots to card rows that show a name and, when the slot has one, an image
 * loaded by Glide. Each card tap reports the view, its position, the card's ImageView and the
 * holder's own id list to one listener. RecyclerView reuses holders, so binding always resets the
 * image, either by loading a new one or by clearing it.
 */
package com.lormevel.chapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lormevel.R;
import com.lormevel.ViewIds;
import com.lormevel.chapters3.ChapterSlot;

import java.util.ArrayList;
import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    /**
     * Glide requests are started with this context, which ties the image loads to its lifecycle.
     */
    private final Context context;
    private final CardClickListener listener;
    private final List<ChapterSlot> models;

    public interface CardClickListener {
        void onCardClick(View view, int position, ImageView imageView, ArrayList<Integer> selectedIds);
    }

    public CardAdapter(List<ChapterSlot> mainModels, Context context, CardClickListener listener) {
        this.models = mainModels;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        holder.getTitle().setText(this.models.get(position).getName());
        // An image of 0 means the card has none, so the holder's image and any load for it
        // are cleared. Any other image id is passed to Glide as an Integer, which Glide treats as
        // a resource id.
        if (this.models.get(position).getImage() != 0) {
            Glide.with(this.context)
                    .load(this.models.get(position).getImage())
                    .centerCrop()
                    .into(holder.getImage());
        } else {
            Glide.with(this.context).clear(holder.getImage());
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(
            ViewGroup parent,
            int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_card, parent, false);
        return new CardViewHolder(view);
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Each holder gets its own list, created empty and never cleared on bind. Anything a
         * listener stores in it stays with the holder when the holder is reused for other
         * positions.
         */
        private ArrayList<Integer> selectedIds;
        private ImageView image;
        private TextView title;

        public final TextView getTitle() {
            return this.title;
        }

        public final ImageView getImage() {
            return this.image;
        }

        public CardViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(ViewIds.main_image);
            this.title = itemView.findViewById(ViewIds.main_text);
            this.selectedIds = new ArrayList<>();
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position may be RecyclerView.NO_POSITION when the row is not bound, and it is
            // passed on as is.
            int adapterPosition = getAdapterPosition();
            getListener(CardAdapter.this).onCardClick(view, adapterPosition, this.image, this.selectedIds);
        }
    }

    /**
     * Static accessor that lets the inner holder class reach the adapter's private listener field.
     */
    public static final CardClickListener getListener(CardAdapter cardAdapter) {
        return cardAdapter.listener;
    }
}
