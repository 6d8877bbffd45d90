/*
 * Turns the emoji pager to the tapped tab's page.
 */
package app.emoji;

import android.view.View;

/**
 * Click listener of an emoji tab: variant 0 turns the pager to the tab's page.
 */
public final class TabClickListener implements View.OnClickListener {
    public final EmojiPopup popup;
    public final int tabIndex;
    public final int variant;

    public TabClickListener(EmojiPopup popup, int tabIndex, int variant) {
        this.popup = popup;
        this.tabIndex = tabIndex;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        // tabIndex is used as the page index, so tab order must match page order.
        popup.getEmojisPager().setCurrentItem(tabIndex);
    }
}
