/*
 * Hosts the poem browser in one fragment container. It starts on TypeFgt. Choosing a type or
 * searching an author swaps in a ListFgt through showList, pushed on the back stack so Back
 * returns to the previous list. Choosing a poem opens a dialog with its text, and the mine button
 * opens MineActivity.
 */
package com.ralraro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.ralraro.fragment.ListFgt;
import com.ralraro.fragment.TypeFgt;
import com.ralraro.poem.R;
import com.ralraro.pojo.Poem;
import com.ralraro.utils.Const;

public class MainActivity extends AppCompatActivity implements TypeFgt.onTypeClickListener, ListFgt.onPoemClickListener, View.OnClickListener {
    private EditText mEtSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // DialogX is set up here, before getPoem can show a MessageDialog.
        DialogX.init(this);
        mEtSearch = findViewById(R.id.main_search_edit);
        findViewById(R.id.main_search_btn).setOnClickListener(this);
        findViewById(R.id.main_mine).setOnClickListener(this);
        // 重建时由FragmentManager恢复原有的Fragment
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new TypeFgt()).commit();
        }
    }

    /**
     * 显示诗词列表，返回键回到上一页
     */
    private void showList(int option, String text) {
        // Each call stacks a new ListFgt, so two searches in a row need two Back presses to reach
        // the types list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, ListFgt.newInstance(option, text))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void getType(String type) {
        showList(Const.TYPE_TYPE, type);
    }

    @Override
    public void getPoem(Poem poem) {
        // The poem title becomes the dialog title, and the body is the author, a blank line, then
        // the text, e.g. "孟郊\n\n慈母手中线…".
        MessageDialog.show(poem.getTitle(), poem.getAuthor() + "\n\n" + poem.getText(), "确定");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_search_btn:
                // Leading and trailing spaces are dropped, so " 李白 " searches the same as "李白".
                showList(Const.TYPE_AUTHOR, mEtSearch.getText().toString().trim());
                break;
            case R.id.main_mine:
                startActivity(new Intent(MainActivity.this, MineActivity.class));
                break;
        }
    }
}
