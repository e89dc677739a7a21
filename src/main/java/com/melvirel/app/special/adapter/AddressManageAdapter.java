/*
 * Shows a list of AddressBean entries, filling each row with name, phone and full address, and
 * forwards row, edit and delete taps to one optional OnAddressActionListener as adapter positions.
 * The adapter only reads the list it was given and makes no notify calls. The caller that owns the
 * list must change it and notify the adapter, for example after handling onDelete.
 */
package com.melvirel.app.special.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.AddressBean;

import java.util.List;

public class AddressManageAdapter extends RecyclerView.Adapter<AddressManageAdapter.AddressViewHolder> {

    /**
     * Each callback receives the holder's position at tap time, not the position it was bound
     * with, so positions stay correct after the caller moves or removes rows and notifies.
     */
    public interface OnAddressActionListener {
        void onItemClick(int position);

        void onEdit(int position);

        void onDelete(int position);
    }

    private final Context context;
    private final List<AddressBean> beans;
    /**
     * May stay null; every click handler checks it first and then does nothing.
     */
    private OnAddressActionListener actionListener;

    public AddressManageAdapter(Context context, List<AddressBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void setOnAddressActionListener(OnAddressActionListener listener) {
        this.actionListener = listener;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_manage, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        AddressBean bean = beans.get(position);
        holder.nameView.setText(bean.getName());
        holder.phoneView.setText(bean.getPhone());
        holder.addressView.setText(bean.getFullAddress());
        // Listeners are set again on every bind because holders are recycled. Each lambda reads
        // the position when tapped and skips NO_POSITION, which a holder reports while its item is
        // being removed or before the next layout pass.
        holder.editButton.setOnClickListener(v -> {
            if (actionListener != null) {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    actionListener.onEdit(pos);
                }
            }
        });
        holder.deleteButton.setOnClickListener(v -> {
            if (actionListener != null) {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    actionListener.onDelete(pos);
                }
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (actionListener != null) {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    actionListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not called for it.
        return beans == null ? 0 : beans.size();
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView phoneView;
        TextView addressView;
        TextView editButton;
        TextView deleteButton;

        AddressViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_view);
            phoneView = itemView.findViewById(R.id.phone_view);
            addressView = itemView.findViewById(R.id.address_view);
            editButton = itemView.findViewById(R.id.edit_button);
            deleteButton = itemView.findViewById(R.id.delete_button);
        }
    }
}
