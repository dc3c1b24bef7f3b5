/*
 * Shows a list of themes by name for remote or keyboard navigation, marking one row as the
 * selected theme. `selectedItem` holds that index; a click reports the row through the registered
 * `OnClickListener`, moves `selectedItem` and rebinds every row so the mark follows. Focus changes
 * run in two steps that share adapter state. `updateFocusPositions` remembers the holder that last
 * lost focus, and `startFocusAnimation` then clears that holder's highlight and paints the newly
 * focused row.
 */
package com.cz.MagicPlayer.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.MagicPlayer.Model.ThemeResponse;
import com.cz.MagicPlayer.R;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter {

    List<ThemeResponse.Theme> arrayList;
    /**
     * Index of the row drawn as selected; set from the constructor and replaced on each click.
     */
    int selectedItem;
    Context context;
    OnClickListener listener;
    /**
     * Holder that most recently lost focus, kept so the next focus gain can strip its highlight;
     * null until the first blur.
     */
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;

    public ThemeAdapter(Context context, List<ThemeResponse.Theme> list, int selectedItem) {
        this.context = context;
        this.arrayList = list;
        this.selectedItem = selectedItem;
    }


    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        ThemeResponse.Theme model = arrayList.get(i);
        viewHolder.txtCategory.setText(model.getName());

        // The selected row is made focusable and asks for focus, so navigation starts on the
        // current theme after each rebind.
        if (selectedItem == i) {

            viewHolder.lyCategory.setSelected(true);
            viewHolder.lyCategory.setFocusable(true);
            viewHolder.lyCategory.requestFocus();
            viewHolder.tvSelected.setVisibility(View.VISIBLE);
        } else {

            viewHolder.lyCategory.setSelected(false);
            viewHolder.tvSelected.setVisibility(View.GONE);
        }

        // `i` is captured at bind time, which is accurate here because every click ends with a
        // full rebind. `setOnClickListener` must have been called before the first click.
        viewHolder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(i, arrayList.get(i), true);
                selectedItem = i;
                // Rebinding every row is how the selection tick leaves the old row and appears on
                // the new one.
                notifyDataSetChanged();
            }
        });

        // Positions are updated before the animation runs, because the animation reads the holder
        // saved by an earlier blur.
        viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: " + hasFocus);

                updateFocusPositions(viewHolder, hasFocus, i);

                startFocusAnimation(viewHolder, hasFocus, i);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int i) {
        // Using the position as the view type gives each row its own type, so a holder is never
        // recycled into another position. For example, 5 themes produce types 0 to 4.
        return i;
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false));
    }

    public void setOnClickListener(final OnClickListener onClickListener) {
        listener = onClickListener;
    }


    /**
     * Bridges the raw adapter signature to the typed overload above.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    /**
     * Only a focus gain changes colours: the previously blurred row loses its background and the
     * focused row gets the accent colour. A loss alone leaves the row painted until another row
     * gains focus.
     */
    private void startFocusAnimation(ViewHolder viewHolder, boolean focused, int index) {

        Log.d("TAG", "startFocusAnimation hasFocus:" + focused + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos);
        if (focused) {
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lyCategory.setBackground(null);
                previousFocusedViewHolder.txtCategory.setTextColor(Color.WHITE);
            }
            viewHolder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            viewHolder.txtCategory.setTextColor(Color.WHITE);
        }

        if (selectedItem == index) {
            viewHolder.tvSelected.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On gain, the current position becomes the previous one; for example, moving from row 2 to
     * row 3 leaves `previouslyFocusedPos` 2 and `currentlyFocusedPos` 3. On loss, only the holder
     * is recorded.
     */
    private void updateFocusPositions(ViewHolder viewHolder, boolean focused, int index) {

        if (focused) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = index;
        } else {
            previousFocusedViewHolder = viewHolder;
        }
    }

    public interface OnClickListener {
        void onClick(int pos, ThemeResponse.Theme model, boolean isFromClick);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        private final View tvSelected;

        public ViewHolder(View view) {
            super(view);
            lyCategory = view.findViewById(R.id.lyCategory);
            txtCategory = view.findViewById(R.id.txtCategory);
            tvSelected = view.findViewById(R.id.tvSelected);
        }
    }
}
