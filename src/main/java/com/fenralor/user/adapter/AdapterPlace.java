/*
 * Lists place predictions, showing each one's description with the secondary text from its
 * structured formatting beneath it. A tap passes the prediction's description and place ID to the
 * RecyclerPlaceItemClick given at construction. updateData swaps in a new list and redraws every
 * row. A null list is accepted and shows no rows, because getItemCount then returns 0.
 */
package com.fenralor.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralor.user.R;
import com.fenralor.user.interfaces.RecyclerPlaceItemClick;
import com.fenralor.user.model.place_model.Prediction;
import com.fenralor.user.model.place_model.StructuredFormatting;

import java.util.List;

public class AdapterPlace extends RecyclerView.Adapter<AdapterPlace.PlaceHolder> {

    List<Prediction> placeModels;
    Context context;
    RecyclerPlaceItemClick recyclerClick;

    public AdapterPlace(List<Prediction> placeModels, Context context, RecyclerPlaceItemClick r_click) {
        this.placeModels = placeModels;
        this.context = context;
        recyclerClick = r_click;
    }


    @Override
    public PlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place, parent, false);
        return new PlaceHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaceHolder holder, int position) {

        if (placeModels != null) {
            String description = placeModels.get(position).getDescription();
            StructuredFormatting structuredFormatting = placeModels.get(position).getStructuredFormatting();
            // Starts as an empty string, so a prediction with no structured formatting object gets
            // empty text on its second line.
            String  secondaryText ="";
            if(structuredFormatting!=null){
            secondaryText = structuredFormatting.getSecondaryText();}

            holder.textViewName.setText(description);
            holder.textViewSecondarName.setText(secondaryText);
        }
    }

    @Override
    public int getItemCount() {
        if (placeModels != null) {
            return placeModels.size();
        } else {
            return 0;
        }
    }

    public class PlaceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewName, textViewSecondarName;

        public PlaceHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.item_txtPlaceName);
            textViewSecondarName = itemView.findViewById(R.id.item_txtPlacesecondaryName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerClick != null) {
                // getLayoutPosition is the position as currently drawn; with no listener the tap
                // does nothing.
                recyclerClick.onClick(placeModels.get(getLayoutPosition()).getDescription(),placeModels.get(getLayoutPosition()).getPlaceId());
            }
        }
    }

    /**
     * The old list is cleared before the reference is replaced; since it is held by reference, the
     * caller's earlier list is emptied too.
     */
    public void updateData(List<Prediction> pModel){
        if(this.placeModels!=null){
            this.placeModels.clear();
        }
        this.placeModels = pModel;
        // notifyDataSetChanged rebinds every row, since no per-item changes are worked out.
        notifyDataSetChanged();
    }
}
