/*
 * Lists the poem types returned by PoemDao.getTypes, one string per row in the item_auther layout.
 * Tapping a row hands that type string to the host context if it implements onTypeClickListener.
 * As in ListFgt, the listener is set in onAttach and cleared in onDetach. Unlike ListFgt, it takes
 * no arguments.
 */
package com.ralraro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.ralraro.adapter.CommonAdapter;
import com.ralraro.dao.PoemDao;
import com.ralraro.poem.R;

import java.util.List;

public class TypeFgt extends ListFragment {

    /**
     * Null unless the host implements onTypeClickListener; reset in onDetach.
     */
    private onTypeClickListener mOnTypeClickListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof onTypeClickListener) {
            mOnTypeClickListener = (onTypeClickListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PoemDao poemDao = new PoemDao(getActivity());
        // The types are loaded once during onCreate, and the adapter is never rebuilt afterwards.
        List<String> list = poemDao.getTypes();
        CommonAdapter<String> adapter = new CommonAdapter<String>(list,R.layout.item_auther) {
            @Override
            public void bindView(ViewHolder viewHolder, String s) {
                viewHolder.setText(R.id.tv_item_author,s);
            }
        };
        setListAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mOnTypeClickListener = null;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // This cast holds because the adapter was built from a List of String.
        String str = (String) l.getItemAtPosition(position);
        if (mOnTypeClickListener != null){
            mOnTypeClickListener.getType(str);
        }
    }

    public interface onTypeClickListener {
        void getType(String type);
    }
}
