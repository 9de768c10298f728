/*
 * Builds each item view in code as a square ImageView sized in density-independent units, with no
 * layout file, and fills it by loading the goods' big image with Picasso. setList replaces the
 * whole backing list and redraws every item, and getItemCount reads that same list, so the
 * positions passed to onBindViewHolder index into it.
 */
package com.fenvira.huigou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvira.huigou.bean.Goods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods strip of an order row: one picture per goods.
 */
public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.ViewHolder> {

    private Context context;
    private List<Goods> list = new ArrayList<>();

    public OrderGoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself rather than a copy; passing null makes getItemCount throw on
     * the next layout.
     */
    public void setList(List<Goods> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 80 and 5 are dp turned into pixels by the screen density and then truncated: at density
        // 2.0 the picture is 160 by 160 px with 10 px on each side, and at 1.5 it is 120 px with 7
        // px, since 7.5 truncates to 7.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        int margin = (int) (5 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(size, size);
        layoutParams.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same default drawable shows while loading and when loading fails, so a missing or
        // bad url still leaves a picture in the slot.
        Picasso.with(context).load(list.get(position).getBig_image()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
