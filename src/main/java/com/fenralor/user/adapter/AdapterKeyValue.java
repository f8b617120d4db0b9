/*
 * Displays an ordered list of KeyValueModel rows, each showing a key, a value and an optional top
 * divider, and lets callers replace, append, insert or overwrite entries. Every mutator changes
 * the list and then calls notifyDataSetChanged, so every visible row is rebound after each change.
 */
package com.fenralor.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralor.user.R;
import com.fenralor.user.model.KeyValueModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterKeyValue extends RecyclerView.Adapter<AdapterKeyValue.KeyValueHolder> {
    private static final String TAG = "AdapterKeyValue";


    private List<KeyValueModel> keyValueModels;

    public AdapterKeyValue() {
        // Starts empty, so getItemCount returns 0 and the add methods work before any update call.
        this.keyValueModels = new ArrayList<>();
    }

    @NonNull
    @Override
    public KeyValueHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new KeyValueHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.key_value_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KeyValueHolder keyValueHolder, int index) {
        KeyValueModel keyValueModel=keyValueModels.get(index);
        // Visibility is set in both cases because a recycled row keeps the previous item's state.
        if (keyValueModel.isSetDivider()){
            keyValueHolder.dividerTop.setVisibility(View.VISIBLE);
        }else {
            keyValueHolder.dividerTop.setVisibility(View.GONE);
        }
        keyValueHolder.tvKey.setText(keyValueModel.getKey());
        keyValueHolder.tvValue.setText(keyValueModel.getValue());

    }


    @Override
    public int getItemCount() {
        return keyValueModels.size();
    }

    /**
     * Adopts the caller's list object itself, so later addKeyValue calls modify that same list.
     * The list must be non-null, and modifiable for those calls to work.
     */
    public void update(List<KeyValueModel> listProduct){
        keyValueModels=listProduct;
        this.notifyDataSetChanged();
    }

    public void addKeyValue(String key,String value){
        keyValueModels.add(new KeyValueModel(key,value));
        this.notifyDataSetChanged();
    }

    /**
     * Within range, an entry whose key and value both equal the arguments is overwritten with an
     * equal new entry and the size is unchanged; otherwise the pair is inserted and later entries
     * shift. Example: with [A=1, B=2], the call (1, B, 2) keeps size 2, while (1, C, 3) gives
     * [A=1, C=3, B=2]. The index must lie in 0..size, or add throws IndexOutOfBoundsException. The
     * stored key and value must be non-null.
     */
    public void addKeyValue(int index,String key,String value){
        if (keyValueModels.size()>index){
            KeyValueModel model=keyValueModels.get(index);
            if (model.getKey().equals(key)&&model.getValue().equals(value)){
                keyValueModels.set(index,new KeyValueModel(key,value));
            }else {
                keyValueModels.add(index,new KeyValueModel(key,value));
            }

        }else{
            keyValueModels.add(index,new KeyValueModel(key,value));
        }
        this.notifyDataSetChanged();
    }

    /**
     * With replace true, set needs an index below size; with replace false, add accepts any index
     * up to size.
     */
    public void addKeyValue(boolean replace, int index,String key,String value){
        if (replace){
            keyValueModels.set(index,new KeyValueModel(key,value));
        }else {
            keyValueModels.add(index,new KeyValueModel(key,value));
        }
        this.notifyDataSetChanged();
    }



    public class KeyValueHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.divider_top)
        View dividerTop;


        public KeyValueHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
