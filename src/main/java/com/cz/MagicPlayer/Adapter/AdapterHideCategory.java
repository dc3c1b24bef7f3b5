/*
 * Shows a list of category models, each as a row with its name and a CheckBox that is checked when
 * that name is in the hidden-name list. Subclasses supply getName, which gives both the row text
 * and the string looked up in the hidden list, so names must match the stored strings exactly. A
 * row click toggles the box and passes the position, the model and the new checked state to the
 * listener set through setOnClickListener. The adapter never changes the hidden list itself, so
 * the caller must update the list it passed in.
 */
package com.cz.MagicPlayer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.MagicPlayer.R;

import java.util.ArrayList;

/**
 * Rows of categories of one kind, each with its name and a CheckBox that is checked when the name
 * is hidden. A click on a row flips its box and reports it; the hidden list is left to the caller.
 */
public abstract class AdapterHideCategory<T> extends RecyclerView.Adapter<AdapterHideCategory.ViewHolder> {

    /**
     * Both lists are held by reference, not copied, so changes the caller makes to either one show
     * at the next bind.
     */
    private final ArrayList<T> arrayList;
    private final ArrayList<String> hiddenList;
    private OnClickListener<T> listener;

    AdapterHideCategory(ArrayList<T> list, ArrayList<String> hiddenList) {
        this.arrayList = list;
        this.hiddenList = hiddenList;
    }

    abstract String getName(T model);

    public void setOnClickListener(OnClickListener<T> onClickListener) {
        listener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hide_category, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final T model = arrayList.get(i);
        viewHolder.txtCategory.setText(getName(model));
        // The checked state is set on every bind because a recycled holder keeps the box state of
        // the row it showed last.
        viewHolder.checkBox.setChecked(hiddenList.contains(getName(model)));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked means hidden.
                viewHolder.checkBox.toggle();
                // The box is read after the toggle, so the listener gets the new state: true when
                // the row has just become hidden.
                listener.onClick(i, model, viewHolder.checkBox.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnClickListener<T> {
        void onClick(int pos, T model, boolean hidden);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCategory;
        CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            txtCategory = view.findViewById(R.id.txtCategory);
            checkBox = view.findViewById(R.id.checkBox);
        }
    }
}
