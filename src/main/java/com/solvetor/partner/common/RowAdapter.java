/*
 * Shows a list of strings as one-line rows and reports taps by position, which callers use to
 * index the list they built the rows from.
 */
package com.solvetor.partner.common;

import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import java.util.List;

/** The lists' rows: one text each; a tap reports its position. */
public class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnRowClickListener {
        void onRowClick(int position);
    }

    private final List<String> rows;
    private final OnRowClickListener listener;

    public RowAdapter(List<String> rows, OnRowClickListener listener) {
        this.rows = rows;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass; the root of the platform row layout is
        // a TextView, which onBindViewHolder casts to.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(rows.get(position));
        // The position is read at tap time rather than bind time, so it stays right if rows shift
        // after binding.
        holder.itemView.setOnClickListener(v -> listener.onRowClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
