/*
 * Lists service types as rows showing an image and a name, and reports selections to a
 * ServiceTypeInterface callback. A tap on a row passes its adapter position and holder to the
 * callback. After updateServices or setDefault, the next bind reports position 0 once as a default
 * selection. That behavior uses the setDefault flag shared between those methods and
 * onBindViewHolder.
 */
package com.fenralor.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenralor.user.R;
import com.fenralor.user.model.service_type_model.ServiceTypeItem;

import java.util.ArrayList;
import java.util.List;

public class Rider_RideCarAdapter extends RecyclerView.Adapter<Rider_RideCarAdapter.CarHolder> {
    private static final String TAG = "Rider_RideCarAdapter";
    /**
     * Starts empty rather than null. updateServices can still store null, which getItemCount
     * treats as zero items.
     */
    private List<ServiceTypeItem> serviceType = new ArrayList<>();
    private ServiceTypeInterface serviceTypeInterface;
    /**
     * Set by setDefault(), then read and cleared by the first onBindViewHolder that runs
     * afterwards.
     */
    private boolean setDefault = false;

    public Rider_RideCarAdapter(ServiceTypeInterface recyclerViewClick) {
        serviceTypeInterface = recyclerViewClick;
    }

    @Override
    public CarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.rider_ride_car_item, parent, false);

        return new CarHolder(view);
    }

    @Override
    public void onBindViewHolder(CarHolder holder, int position) {
        String serviceImage = serviceType.get(position).getImage();
        String serviceName = serviceType.get(position).getName();
        // Glide loads the image asynchronously. Loading into a recycled ImageView replaces that
        // view's earlier pending request.
        Glide.with(holder.carImageView).load(serviceImage).override(100, 0).into(holder.carImageView);
        holder.carNameTextView.setText(serviceName);

        // The callback always receives position 0, but the holder passed is whichever row binds
        // first after the flag was set. Clearing the flag means each request produces a single
        // default event.
        if (setDefault) {
            serviceTypeInterface.onServiceSelectListener(0, holder, "");
            setDefault = false;
        }
    }

    @Override
    public int getItemCount() {
        if (serviceType != null)
            return serviceType.size();
        else
            return 0;
    }

    public void updateServices(List<ServiceTypeItem> serviceType) {
        this.serviceType = serviceType;
        notifyDataSetChanged();
        // Two refreshes in a row: the list change, then the default flag. The flag is set before
        // the layout pass binds rows, so the default event fires.
        setDefault();
    }

    public void setDefault() {
        setDefault = true;
        notifyDataSetChanged();
    }

    /**
     * Every call in this adapter passes "" as name.
     */
    public interface ServiceTypeInterface {
        void onServiceSelectListener(int position, CarHolder holder, String name);
    }

    public class CarHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView carImageView;
        public TextView carNameTextView;
        public View viewRideCarItemSelection;

        CarHolder(View view) {
            super(view);
            carImageView = (ImageView) view.findViewById(R.id.iv_rideCarItem_service);
            carNameTextView = (TextView) view.findViewById(R.id.tv_rideCarItem_serviceName);
            viewRideCarItemSelection = view.findViewById(R.id.view_rideCarItemSelection);
            // The whole row is the click target, not just the image or text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the data changed and
            // layout has not caught up yet. That value reaches the callback unchanged.
            serviceTypeInterface.onServiceSelectListener(getAdapterPosition(), this, "");
        }
    }

}
