/*
 * Shows a list of SubProducts as RecyclerView rows inflated from R.layout.item. Each row shows the
 * brand, wholesaler, product name, credit days, price range, SKU and delivery flag. Each row's
 * edit button starts the Edit activity and passes that entry's id, phone number, credit days and
 * prices as extras. The constructor keeps a reference to the list it is given, and getItemCount
 * reads that list's size, so every position RecyclerView binds indexes straight into it.
 */
package in.storekey.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import in.storekey.Activities.Edit;
import in.storekey.Activities.R;
import in.storekey.models.product_details.SubProducts;
import in.storekey.util.ServiceManager;

import java.util.List;

public class WholeSalerAdapter extends RecyclerView.Adapter<WholeSalerAdapter.DataObjectHolder> {
    public Context mContext;
    private List<SubProducts> subProductsList;
    private AppCompatActivity context;
    private View viewById;
    private Snackbar snack;
    private String pos;
    private ServiceManager rManager;

    /**
     * The activity is kept so that the click handler can start Edit from it; the list is stored by
     * reference, not copied.
     */
    public WholeSalerAdapter(AppCompatActivity context, List<SubProducts> subProductsListFiltered, View viewById) {
        this.subProductsList = subProductsListFiltered;
        this.viewById=viewById;
        this.context=context;

    }




    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching
        // it here as well would make RecyclerView throw.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.brandName.setText(subProductsList.get(position).getBrandName());
        holder.wholesalername.setText(subProductsList.get(position).getWholeSalerName());
        holder.subProductName.setText(subProductsList.get(position).getName());
        holder.credits.setText("Credit:" +subProductsList.get(position).getCreditDays()+" Days");
        // For example, a min price of 100 and a max price of 150 show as "₹ 100 - ₹ 150".
        holder.price_range.setText("₹ "+subProductsList.get(position).getMinPrice() + " - ₹ "+subProductsList.get(position).getMaxPrice());
        holder.unitPerQuantity.setText(String.valueOf(subProductsList.get(position).getSku()));
        // The listener reads the entry at the position captured at bind time; the extra keys "ID",
        // "number", "credit", "max" and "min" are the names under which the values reach Edit.
        holder.edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The Intent is built from the application context, but it is started from the
                // activity, so no new-task flag is needed.
                Intent i = new Intent(context.getApplicationContext(),Edit.class);
                i.putExtra("ID",subProductsList.get(position).getId());
                i.putExtra("number",subProductsList.get(position).getPhoneNumber());
                i.putExtra("credit",subProductsList.get(position).getCreditDays());
                i.putExtra("max",subProductsList.get(position).getMaxPrice());
                i.putExtra("min",subProductsList.get(position).getMinPrice());
                context.startActivity(i);
            }
        });


        // Rows are recycled, so both branches must set the text; otherwise a reused row could keep
        // the delivery label of an earlier entry.
        if(subProductsList.get(position).isWillDeliver())
            holder.deliver.setText(" Delivery: Yes");
        else
            holder.deliver.setText(" Delivery: No");
    }

    @Override
    public int getItemCount() {
        return subProductsList.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so that binding only sets text and
     * the listener.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView wholesalername,subProductName, price_range, dateTime ,credits,deliver;
        private final TextView unitPerQuantity;
        private final TextView brandName;
        Button edit;
        public DataObjectHolder(View itemView) {
            super(itemView);
                wholesalername = itemView.findViewById(R.id.product_name);
                subProductName = itemView.findViewById(R.id.subproduct_name);
                price_range = itemView.findViewById(R.id.price_range);
                unitPerQuantity = itemView.findViewById(R.id.unitPerQuantity);
                credits = itemView.findViewById(R.id.creditDays);
                edit = itemView.findViewById(R.id.edit_btn);
                brandName = itemView.findViewById(R.id.brandName);
                deliver = itemView.findViewById(R.id.delivery);



        }

    }

}
