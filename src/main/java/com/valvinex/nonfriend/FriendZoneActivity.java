/*
 * Shows a six-page text walkthrough that greets the user by name, with back and next buttons to
 * move between pages. The current page number lives in PageState, so it survives leaving and
 * reopening this activity. updateButtons both reports where the page sits and styles the buttons.
 * nextPage and previousPage call it before and after changing the page, and the click handlers
 * then call showPageText to refresh the text.
 */
package com.valvinex.nonfriend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class FriendZoneActivity extends AppCompatActivity {
    /**
     * Lazy map from view id to view, filled by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    private final void showPageText() {
        TextView tv_text;
        int resourceId;
        String str;
        // Switches on the page number as a string. Pages 3 and 6 use texts with no name argument
        // and return early, while the other pages format their string resource with the user name.
        // A page outside 1 to 6 leaves the text as it was.
        switch (String.valueOf(PageState.getPage())) {
            case "1":
                tv_text = (TextView) _$_findCachedViewById(R.id.tv_text);
                resourceId = R.string.first_text;
                str = WebSessionState.getUserName();
                break;
            case "2":
                tv_text = (TextView) _$_findCachedViewById(R.id.tv_text);
                resourceId = R.string.second_text;
                str = WebSessionState.getUserName();
                break;
            case "3":
                tv_text = (TextView) _$_findCachedViewById(R.id.tv_text);
                tv_text.setText(getString(R.string.third_text));
                return;
            case "4":
                tv_text = (TextView) _$_findCachedViewById(R.id.tv_text);
                resourceId = R.string.fourth_text;
                str = WebSessionState.getUserName();
                break;
            case "5":
                tv_text = (TextView) _$_findCachedViewById(R.id.tv_text);
                resourceId = R.string.fifth_text;
                str = WebSessionState.getUserName();
                break;
            case "6":
                tv_text = (TextView) _$_findCachedViewById(R.id.tv_text);
                tv_text.setText(getString(R.string.sixth_text));
                return;
            default:
                return;
        }
        // For page 2 this is getString(R.string.second_text, userName), which fills the resource's
        // format argument with the name.
        tv_text.setText(getString(resourceId, str));
    }


    private final void nextPage() {
        // updateButtons is called first to learn the position. On the last page (result 3) nothing
        // changes. Otherwise the page goes up by one and the buttons are restyled, so page 5
        // becomes 6 and next turns transparent and unclickable.
        if (updateButtons() != 3) {
            PageState.setPage(PageState.getPage() + 1);
            updateButtons();
        }
    }

    private final void previousPage() {
        // Mirrors nextPage: on page 1 (result 1) nothing happens, otherwise the page drops by one
        // and the buttons are restyled.
        if (updateButtons() != 1) {
            PageState.setPage(PageState.getPage() - 1);
            updateButtons();
        }
    }

    // Returns 1 on the first page, 2 on middle pages, 3 on the last page, 0 otherwise
    private final int updateButtons() {
        int state;
        int page = PageState.getPage();
        if (page == 1) {
            // On page 1 back is made transparent and unclickable, so it cannot move below the
            // first page.
            _$_findCachedViewById(R.id.btn_back).setBackgroundResource(R.color.colorTransFull);
            _$_findCachedViewById(R.id.btn_next).setBackgroundResource(R.drawable.btn_background);
            _$_findCachedViewById(R.id.btn_back).setClickable(false);
            _$_findCachedViewById(R.id.btn_next).setClickable(true);
            state = 1;
        } else if (2 > page || 5 < page) {
            if (page == 6) {
                _$_findCachedViewById(R.id.btn_next).setBackgroundResource(R.color.colorTransFull);
                _$_findCachedViewById(R.id.btn_back).setBackgroundResource(R.drawable.btn_background);
                _$_findCachedViewById(R.id.btn_back).setClickable(true);
                _$_findCachedViewById(R.id.btn_next).setClickable(false);
                state = 3;
            } else {
                showPageText();
                state = 0;
            }
        } else {
            _$_findCachedViewById(R.id.btn_back).setBackgroundResource(R.drawable.btn_background);
            _$_findCachedViewById(R.id.btn_next).setBackgroundResource(R.drawable.btn_background);
            _$_findCachedViewById(R.id.btn_back).setClickable(true);
            _$_findCachedViewById(R.id.btn_next).setClickable(true);
            state = 2;
        }
        return state;
    }

    /**
     * Finds a view once and caches it. A cached null does not stick, because the null check falls
     * through to findViewById again and overwrites the entry.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @SuppressLint({"UseCompatLoadingForColorStateLists"})
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_friend_zone);
        TextView user_name = (TextView) _$_findCachedViewById(R.id.user_name);
        user_name.setText(WebSessionState.getUserName());
        // The text is shown before updateButtons runs, so a page restored from PageState appears
        // at once.
        showPageText();
        ((Button) _$_findCachedViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FriendZoneActivity.this.previousPage();
                FriendZoneActivity.this.showPageText();
            }
        });
        ((Button) _$_findCachedViewById(R.id.btn_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FriendZoneActivity.this.nextPage();
                FriendZoneActivity.this.showPageText();
            }
        });
        // Styles the buttons for the current page; without this call both buttons keep their
        // layout look until the first click.
        updateButtons();
    }
}
