/*
 * Shows a list of poems fetched from PoemDao, either by author or by type depending on the option
 * given to newInstance. Each row shows the title, the author after a dash, and the type. Tapping a
 * row passes that Poem to the hosting context, but only if the host implements
 * onPoemClickListener. The listener is stored in onAttach and cleared in onDetach, so taps outside
 * that window are ignored.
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
import com.ralraro.pojo.Poem;
import com.ralraro.utils.Const;

import java.util.List;

public class ListFgt extends ListFragment {

    /**
     * Null when the host context does not implement the interface, and again after detach.
     */
    private onPoemClickListener mOnPoemClickListener;

    public ListFgt() {
        // Required empty public constructor
    }

    /**
     * onCreate reads the arguments back under the same keys.
     */
    public static ListFgt newInstance(int option,String text) {
        Bundle bundle = new Bundle();
        bundle.putInt(Const.SEARCH_RESULT, option);
        bundle.putString(Const.KEY_TYPE, text);
        ListFgt listFgt = new ListFgt();
        listFgt.setArguments(bundle);
        return listFgt;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof onPoemClickListener) {
            mOnPoemClickListener = (onPoemClickListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PoemDao poemDao = new PoemDao(getActivity());
        List<Poem> list = null;
        // These reads assume the fragment was built through newInstance; the no-arg constructor on
        // its own sets no arguments.
        int option = getArguments().getInt(Const.SEARCH_RESULT);
        String text = getArguments().getString(Const.KEY_TYPE);
        if (option == Const.TYPE_AUTHOR){//此时是根据作者来查询内容的
            list = poemDao.queryPoemsByAuthor(text);
        }else if (option == Const.TYPE_TYPE){
            list = poemDao.queryPoemsByType(text);
        }
        // Any option other than TYPE_AUTHOR or TYPE_TYPE leaves list null when it reaches the adapter.
        CommonAdapter<Poem> adapter = new CommonAdapter<Poem>(list,R.layout.item_poem) {
            @Override
            public void bindView(ViewHolder viewHolder, Poem poem) {
                viewHolder.setText(R.id.tv_list_title,poem.getTitle());
                // With an author "X" the row reads " - X".
                viewHolder.setText(R.id.tv_list_author," - " + poem.getAuthor());
                viewHolder.setText(R.id.tv_list_type,poem.getType());
            }
        };
        // The query runs once here in onCreate, and the adapter is not replaced later.
        setListAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mOnPoemClickListener = null;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The cast relies on the adapter having been built from a List of Poem.
        Poem poem = (Poem)l.getItemAtPosition(position);
        if (mOnPoemClickListener != null){
            mOnPoemClickListener.getPoem(poem);
        }
    }

    /**
     * Implemented by the host to receive the tapped poem.
     */
    public interface onPoemClickListener{
        void getPoem(Poem poem);
    }
}
