/*
 * Callbacks for an item view being fully or partly visible, moving in or out, or attached or
 * detached.
 */
package app.ui.scroll;

import android.view.View;

public interface ItemVisibilityListener {

    void onItemVisible(View itemView, int position, boolean isCompletelyVisible, boolean isPartiallyVisible);

    void onItemMoved(View itemView, boolean isIn, int position);

    void onItemAttached(View itemView, int position);

    void onItemDetached(View itemView);

}
