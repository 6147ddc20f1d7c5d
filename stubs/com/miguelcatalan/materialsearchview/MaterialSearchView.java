// Stand-in for MaterialSearchView 1.4.0 (com.miguelcatalan.materialsearchview), not served here: only the members the app calls.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Any text, even blank, is submitted here and the search stays open; the library submits only
 * non-blank text, then closes and clears the search if the listener returns false.
 */
public class MaterialSearchView extends FrameLayout {
    private final EditText searchSrcTextView;
    private OnQueryTextListener onQueryChangeListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchSrcTextView = new EditText(context);
        searchSrcTextView.setSingleLine(true);
        searchSrcTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchSrcTextView.setVisibility(GONE);
        searchSrcTextView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onQueryChangeListener != null) onQueryChangeListener.onQueryTextChange(s.toString());
            }
            public void afterTextChanged(Editable s) {}
        });
        searchSrcTextView.setOnEditorActionListener((v, actionId, event) -> {
            if (onQueryChangeListener != null) onQueryChangeListener.onQueryTextSubmit(v.getText().toString());
            return true;
        });
        addView(searchSrcTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch(true);
            return true;
        });
    }

    /**
     * The animate argument is ignored and nothing animates, unlike the library.
     */
    public void showSearch(boolean animate) {
        searchSrcTextView.setVisibility(VISIBLE);
        searchSrcTextView.requestFocus();
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryChangeListener = listener;
    }

    public void setBackIcon(Drawable drawable) {}

    public void setCloseIcon(Drawable drawable) {}

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
