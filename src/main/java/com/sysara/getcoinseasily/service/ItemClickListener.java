/*
 * Callback for a tap on a list item, given the item's position and title.
 */
package com.sysara.getcoinseasily.service;

public interface ItemClickListener {
    void onItemClick(int position, String title);
}
