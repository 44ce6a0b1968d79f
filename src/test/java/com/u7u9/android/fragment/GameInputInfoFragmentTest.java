/*
 * Drives the real-name form from a game's detail page (id 4): the start button opens the form,
 * then identity card and name values are typed, checking each field's error text and when the name
 * field and submit button are enabled. Submitting must store the card and union id in AppCache and
 * land back on a detail page for the same game, with home directly beneath it.
 */
package com.u7u9.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.u7u9.android.AppTestBase;
import com.u7u9.android.R;
import com.u7u9.android.activity.MainActivity;
import com.u7u9.android.app.AppCache;
import com.u7u9.android.utils.IdCardUtilTest;

import org.junit.Test;

/** Real-name form: validation as typed, submit caches the identity and returns to one detail page. */
public class GameInputInfoFragmentTest extends AppTestBase {

    @Test
    public void formValidatesAndSubmitReturnsToDetail() {
        agreePrivacy();
        MainActivity main = launch();
        Bundle args = new Bundle();
        args.putInt(GameDetailFragment.ARG_ID, 4);
        nav(main).navigate(R.id.action_HomeFragment_to_GameDetailFragment, args);
        waitFor(() -> current(main) instanceof GameDetailFragment);
        View detail = current(main).requireView();
        // Waits until the title has text, so the start button is clicked only after the detail
        // page has shown its data.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_game_title)).length() > 0);
        detail.findViewById(R.id.btn_game_start).performClick();
        waitFor(() -> current(main) instanceof GameInputInfoFragment && current(main).getView() != null);

        View form = current(main).requireView();
        EditText id = form.findViewById(R.id.et_idcard);
        EditText name = form.findViewById(R.id.et_name);
        View submit = form.findViewById(R.id.btn_submit);
        TextInputLayout idLayout = form.findViewById(R.id.tilIdCard);
        TextInputLayout nameLayout = form.findViewById(R.id.tilName);
        // card() appends the check character to these 17 digits, so the number passes the
        // check-character test; characters 7-14 give the birth date 19900101.
        String card = IdCardUtilTest.card("11010519900101123");

        id.setText("123");
        assertEquals("身份证号不合法！", idLayout.getError().toString());
        id.setText("");
        assertEquals("身份证号不能为空！", idLayout.getError().toString());
        // After the card is cleared, both the name field and submit are disabled, so a name cannot
        // be entered without a valid card.
        assertFalse(name.isEnabled());
        assertFalse(submit.isEnabled());
        id.setText(card);
        // The card error clears as soon as a valid card is typed, but the Latin name "Tom" is
        // rejected until Chinese characters replace it.
        name.setText("Tom");
        assertNull(idLayout.getError());
        assertEquals("姓名不合法！", nameLayout.getError().toString());
        assertFalse(submit.isEnabled());
        name.setText("张三");
        assertNull(nameLayout.getError());
        assertTrue(submit.isEnabled());

        submit.performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.GameDetailFragment);
        assertEquals(card, AppCache.getIdCard(app));
        assertEquals("U1", AppCache.getUnionId(app));
        assertEquals(4, nav(main).getCurrentBackStackEntry().getArguments().getInt(GameDetailFragment.ARG_ID));
        // The form hands over to a detail page instead of stacking a second one on top: the entry
        // below is home, not the first detail page.
        assertEquals(R.id.HomeFragment, nav(main).getPreviousBackStackEntry().getDestination().getId());
    }
}
