/*
 * Shows a list of AddressBean rows in a RecyclerView, each with name, phone, a joined address line
 * and a default label. In exchange mode every row also shows a checkbox, and taps on it go to
 * OnCheckItemListener, which decides the new state. The edit button goes to OnEditAddressListener.
 * The adapter keeps the list it was given rather than a copy, so callers that change check flags
 * or entries must notify the adapter to refresh the rows.
 */
package com.fenrevan.xiaoji.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.AddressBean;

import java.util.List;

/**
 * 地址列表；兑换模式下每行可勾选
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private Context context;
    private List<AddressBean> addressBeanList;
    /**
     * Set once in the constructor; it controls checkbox visibility for every row.
     */
    private boolean isRedemption;

    public interface OnEditAddressListener {
        void editAddress(int pos, AddressBean bean);
    }

    public interface OnCheckItemListener {
        void checkItem(int pos, AddressBean bean);

        void unCheckItem(int pos, AddressBean bean);
    }

    /**
     * Both listeners must be set before rows are tapped. A click with no listener set throws
     * NullPointerException.
     */
    private OnEditAddressListener onEditAddressListener;
    private OnCheckItemListener onCheckItemListener;

    public void setOnEditAddressListener(OnEditAddressListener onEditAddressListener) {
        this.onEditAddressListener = onEditAddressListener;
    }

    public void setOnCheckItemListener(OnCheckItemListener onCheckItemListener) {
        this.onCheckItemListener = onCheckItemListener;
    }

    public AddressAdapter(Context context, List<AddressBean> addressBeanList, boolean isRedemption) {
        this.context = context;
        this.addressBeanList = addressBeanList;
        this.isRedemption = isRedemption;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        AddressBean bean = addressBeanList.get(position);
        holder.tvName.setText(bean.gettName());
        holder.tvPhone.setText(bean.getPhone());
        // Joins the four parts with single spaces: province A, city B, district C and street D
        // show as "A B C D". A null part prints as "null".
        holder.tvAddress.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict() + " " + bean.getAddress());
        // Only the value 1 shows the label; any other isDefault value hides it.
        holder.tvDefault.setVisibility(bean.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        holder.cbCheck.setVisibility(isRedemption ? View.VISIBLE : View.GONE);
        // Set on every bind because holders are reused. Otherwise a recycled row would keep the
        // previous row's check state.
        holder.cbCheck.setChecked(bean.isCheck());
        // The lambda captures the bind-time position. If items are inserted or removed without
        // rebinding, that position can point at a different row.
        holder.ibEdit.setOnClickListener(v -> onEditAddressListener.editAddress(position, bean));
        // The CheckBox toggles itself before this listener runs, but the branch follows the bean's
        // stored flag. The listener decides whether to update the bean, and the row keeps the
        // toggled look until it is rebound.
        holder.cbCheck.setOnClickListener(v -> {
            if (bean.isCheck()) {
                onCheckItemListener.unCheckItem(position, bean);
            } else {
                onCheckItemListener.checkItem(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressBeanList.size();
    }

    /**
     * Looks up each child view once per holder, so binding does not search the view tree again.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvDefault;
        ImageButton ibEdit;
        CheckBox cbCheck;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDefault = itemView.findViewById(R.id.tv_default);
            ibEdit = itemView.findViewById(R.id.ib_edit);
            cbCheck = itemView.findViewById(R.id.cb_check);
        }
    }
}
