/*
 * Drives MainActivity against the bundled poem data. The tests expect five types with 五言绝句 first
 * and three poems by 李白, and expect Back to return from a list to the types.
 */
package com.ralraro.activity;

import static com.ralraro.Screens.findText;
import static com.ralraro.Screens.idle;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.fragment.app.ListFragment;

import com.ralraro.fragment.ListFgt;
import com.ralraro.fragment.TypeFgt;
import com.ralraro.poem.R;
import com.ralraro.pojo.Poem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ListFragment shown() {
        // commit() in MainActivity is asynchronous, so pending transactions run before the
        // container is read.
        main.getSupportFragmentManager().executePendingTransactions();
        return (ListFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private ListAdapter tapFirst() {
        ListFragment fragment = shown();
        // Clicks row 0 with no view and returns the adapter of whatever fragment is shown
        // afterwards.
        fragment.getListView().performItemClick(null, 0, 0);
        return shown().getListAdapter();
    }

    private void search(String author) {
        ((EditText) main.findViewById(R.id.main_search_edit)).setText(author);
        main.findViewById(R.id.main_search_btn).performClick();
    }

    @Test
    public void showsEachTypeOnce() {
        ListFragment types = shown();
        assertTrue(types instanceof TypeFgt);
        assertEquals(5, types.getListAdapter().getCount());
        assertEquals("五言绝句", types.getListAdapter().getItem(0));
    }

    @Test
    public void typeShowsItsPoemsAndBackReturnsToTypes() {
        ListAdapter poems = tapFirst();
        assertTrue(shown() instanceof ListFgt);
        assertEquals(5, poems.getCount());
        assertEquals("五言绝句", ((Poem) poems.getItem(4)).getType());
        // A row must show the author with a leading " - ", because findText needs the whole text
        // to match.
        assertNotNull(findText(main, " - 李白"));

        // Back pops the transaction that showList added to the back stack.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shown() instanceof TypeFgt);
    }

    @Test
    public void authorSearchShowsTheirPoemsAndUnknownGivesNone() {
        search("李白");
        ListAdapter poems = shown().getListAdapter();
        assertEquals(3, poems.getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("李白", ((Poem) poems.getItem(i)).getAuthor());
        }
        // The second search is stacked on the first and gives an empty list.
        search("无名氏");
        assertEquals(0, shown().getListAdapter().getCount());
    }

    @Test
    public void tappingPoemShowsItsText() {
        search("孟郊");
        tapFirst();
        // Half a second of looper time lets the dialog appear before its text is searched.
        idle(500);
        assertNotNull(findText(main, "游子吟"));
        // Matches getPoem's layout: author, a blank line, then the text.
        assertNotNull(findText(main, "孟郊\n\n慈母手中线，游子身上衣。临行密密缝，意恐迟迟归。谁言寸草心，报得三春晖。"));
    }

    @Test
    public void listWithUnknownOptionIsEmpty() {
        // Option 0 is treated as unknown and yields an empty list. commitNow applies the change at
        // once.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, ListFgt.newInstance(0, "李白")).commitNow();
        assertEquals(0, shown().getListAdapter().getCount());
    }
}
