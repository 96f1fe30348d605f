/*
 * Base list adapter that inflates one layout per row and attaches a ViewHolder to each new row
 * view. It reuses that holder when the list hands back a recycled view. Subclasses only implement
 * bindView, which fills a holder from one item.
 */
package com.ralraro.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    private List<T> mData;
    private int mLayoutId;

    public CommonAdapter(List<T> data, int layoutId) {
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // ListFgt可能传入null列表，此时显示为空
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        // There is no null check here, but getCount returns 0 for a null list, so a list view asks
        // for no position.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder as the tag set in the branch above.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindView(viewHolder, getItem(position));
        return convertView;
    }

    public abstract void bindView(ViewHolder viewHolder, T t);

    public static class ViewHolder {
        private SparseArray<View> mViews = new SparseArray<>();
        private View mItemView;

        public ViewHolder(View itemView) {
            this.mItemView = itemView;
        }

        /**
         * The view under id must be a TextView, or the cast throws. Returning this lets calls
         * chain, e.g. setText(a, x).setText(b, y).
         */
        public ViewHolder setText(int id, CharSequence text) {
            // 缓存找到的控件，复用的条目不再重复查找
            View view = mViews.get(id);
            if (view == null) {
                view = mItemView.findViewById(id);
                mViews.put(id, view);
            }
            ((TextView) view).setText(text);
            return this;
        }
    }
}
